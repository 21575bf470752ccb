/*
 * Empty final class offering one prebuilt static INSTANCE, compared by identity.
 */
package app.ui;

public final class VoidEvent {
    public static final VoidEvent INSTANCE = new VoidEvent();
}
