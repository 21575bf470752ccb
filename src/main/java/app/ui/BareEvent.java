/*
 * Stateless class with one shared INSTANCE; equality falls back to identity.
 */
package app.ui;

public final class BareEvent {
    public static final BareEvent INSTANCE = new BareEvent();
}
