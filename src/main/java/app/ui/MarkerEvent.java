/*
 * Has no fields beyond a static INSTANCE, so instances differ only by identity.
 */
package app.ui;

public final class MarkerEvent {
    public static final MarkerEvent INSTANCE = new MarkerEvent();
}
