/*
 * Provides one shared DefaultPanel instance, a PanelBase adding nothing of its own.
 */
package app.adapter.panel;

public final class DefaultPanel extends PanelBase{
    public static final DefaultPanel INSTANCE = new DefaultPanel();
}
