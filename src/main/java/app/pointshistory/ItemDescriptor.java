/*
 * View model whose createState always returns the shared EmptyItem instance, so every descriptor
 * reports the same empty state.
 */
package app.pointshistory;

import app.ui.BaseViewModel;
import app.ui.ConfigHolder;

public final class ItemDescriptor extends BaseViewModel {

    public final EmptyItem item = EmptyItem.INSTANCE;

    @Override public final ConfigHolder createState() {

        return item;
    }
}
