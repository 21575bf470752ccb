/*
 * Carries no data; its static INSTANCE is one shared, identity-compared object.
 */
package app.ui;

public final class EmptyEvent {
    public static final EmptyEvent INSTANCE = new EmptyEvent();
}
