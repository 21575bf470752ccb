/*
 * ConfigHolder subclass carrying one mutable flag, enabled, which starts true.
 */
package app.koin.modules;

import app.ui.ConfigHolder;

public final class SheetSettings extends ConfigHolder {
    public boolean enabled = true;
}
