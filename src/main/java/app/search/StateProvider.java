package app.search;

import app.ui.BaseViewModel;
import app.ui.ConfigHolder;

/**
 * The returned state is null until defaultState is assigned.
 */
public final class StateProvider extends BaseViewModel {
    public DefaultEmptyState defaultState;

    /** The default state under the name the DI definition (DefinitionFactory kind 26) sets it by. */
    public DefaultEmptyState getState() {
        return defaultState;
    }

    public void setState(DefaultEmptyState state) {
        defaultState = state;
    }

    @Override
    public final ConfigHolder createState() {
        return defaultState;
    }
}
