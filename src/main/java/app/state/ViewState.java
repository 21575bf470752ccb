package app.state;

import app.ui.BaseState;

/**
 * Base type for question screen states.
 */
public abstract class ViewState extends BaseState {
}
