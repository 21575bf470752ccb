/*
 * Common base for this package's view states; it adds nothing to ConfigHolder.
 */
package app.pelnolor;

import app.ui.ConfigHolder;

public abstract class ViewState extends ConfigHolder {
}
