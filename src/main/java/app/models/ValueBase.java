/*
 * Abstract ConfigHolder subtype with no members; NoValue extends it.
 */
package app.models;

import app.ui.ConfigHolder;

public abstract class ValueBase extends ConfigHolder {
}
