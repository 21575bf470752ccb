/*
 * Abstract base for scan states, extended by QrDataState, MessageState and ErrorState.
 */
package app.welvodor;

import app.ui.ConfigHolder;

public abstract class LoadState extends ConfigHolder {
}
