/*
 * The abstract base shared by IdleState and LoadingState; it adds nothing to ConfigHolder.
 */
package achievements;

import app.ui.ConfigHolder;

public abstract class ProfileUiState extends ConfigHolder {
}
