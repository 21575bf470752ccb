/*
 * Memberless class exposing a single static INSTANCE, equal only to itself.
 */
package app.ui;

public final class BlankEvent {
    public static final BlankEvent INSTANCE = new BlankEvent();
}
