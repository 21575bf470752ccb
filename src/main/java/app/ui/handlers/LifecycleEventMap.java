/*
 * Maps lifecycle events to switch case numbers by ordinal: ON_CREATE gives 1, ON_DESTROY gives 2,
 * and every other event stays 0.
 */
package app.ui.handlers;

import androidx.lifecycle.Lifecycle;

/**
 * Switch table from lifecycle events to case numbers.
 **/
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from values() so that every event's ordinal is a valid index.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
