/*
 * LazyFactory state carrying a single enabled flag that is fixed at construction.
 */
package app.caret;

import app.factory.LazyFactory;

public final class ToggleOnState extends LazyFactory {

    public final boolean enabled;

    public ToggleOnState(final boolean enabled) {
        this.enabled = enabled;
    }
}
