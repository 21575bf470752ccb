/*
 * Abstract holder of a single static, mutable, raw-typed ArrayList named ITEMS.
 */
package app.ui;

import java.util.ArrayList;

public abstract class ItemRegistry {

    public static final ArrayList ITEMS = new ArrayList<>();
}
