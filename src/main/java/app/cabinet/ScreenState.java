/*
 * Abstract base of the cabinet screen states; it adds nothing to ConfigHolder.
 */
package app.cabinet;

import app.ui.ConfigHolder;

public abstract class ScreenState extends ConfigHolder {

}
