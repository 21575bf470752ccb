/*
 * Mutable holder whose LoadState mode starts as DefaultConfigMode.SECOND.
 */
package app.ui;

public class ConfigHolder {
    public LoadState mode = DefaultConfigMode.SECOND;
}
