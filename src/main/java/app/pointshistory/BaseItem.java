/*
 * Abstract supertype for the item states below, adding nothing to ConfigHolder.
 */
package app.pointshistory;

import app.ui.ConfigHolder;

public abstract class BaseItem extends ConfigHolder {

}
