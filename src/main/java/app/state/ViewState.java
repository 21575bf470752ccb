/*
 * Abstract base for IdleState and LoadingState that extends ConfigHolder without adding members.
 */
package app.state;

import app.ui.ConfigHolder;

public abstract class ViewState extends ConfigHolder {
}
