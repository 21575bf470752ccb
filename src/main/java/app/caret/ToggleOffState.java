/*
 * LazyFactory state carrying a single enabled flag that is fixed at construction.
 */
package app.caret;

import app.factory.LazyFactory;

public final class ToggleOffState extends LazyFactory {
    public final boolean enabled;

    public ToggleOffState(final boolean enabled) {
        this.enabled = enabled;
    }
}
