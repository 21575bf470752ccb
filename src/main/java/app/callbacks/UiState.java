package app.callbacks;

import app.ui.BaseState;

/**
 * Common parent of the singleton screen states a view model posts.
 */
public abstract class UiState extends BaseState {
}
