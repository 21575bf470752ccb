/*
 * Holds no state; the static INSTANCE is a prebuilt, identity-compared value.
 */
package app.ui;

public final class SignalEvent {
    public static final SignalEvent INSTANCE = new SignalEvent();
}
