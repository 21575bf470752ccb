/*
 * Abstract ConfigHolder subtype with no members of its own, extended by DefaultItem.
 */
package app.ui2;

import app.ui.ConfigHolder;

public abstract class BaseItem extends ConfigHolder {
    
}
