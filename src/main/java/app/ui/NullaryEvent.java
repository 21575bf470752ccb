/*
 * Data-free class whose public static INSTANCE is a ready shared value.
 */
package app.ui;

public final class NullaryEvent {
    public static final NullaryEvent INSTANCE = new NullaryEvent();
}
