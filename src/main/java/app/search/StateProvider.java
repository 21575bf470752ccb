package app.search;

import app.ui.BaseViewModel;
import app.ui.ConfigHolder;

/**
 * The returned state is null until defaultState is assigned.
 */
public final class StateProvider extends BaseViewModel {
    public DefaultEmptyState defaultState;

    @Override
    public final ConfigHolder createState() {
        return defaultState;
    }
}
