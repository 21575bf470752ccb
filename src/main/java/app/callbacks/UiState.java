/*
 * Common base for the singleton UI states, extending app.ui.ConfigHolder.
 */
package app.callbacks;

import app.ui.ConfigHolder;

public abstract class UiState extends ConfigHolder {
}
