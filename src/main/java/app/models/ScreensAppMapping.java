/*
 * Maps each ScreensApp constant's ordinal to a fixed case number from 1 to 8, so a switch on
 * ScreensApp can branch through this int array.
 */
package app.models;

import com.weltevik.managetogether.core.models.ScreensApp;

// Switch case index for each ScreensApp constant
public abstract class ScreensAppMapping {
    public static final int[] $SwitchMap$com$mirs$managetogether$core$models$ScreensApp;

    static {
        // The array is sized from the enum as loaded at runtime, so every ordinal indexes safely,
        // and any entry not set stays 0.
        int[] cases = new int[ScreensApp.values().length];
        // Each lookup is guarded on its own. If a constant is absent from the ScreensApp class
        // loaded at runtime, the NoSuchFieldError skips only that entry, and the remaining cases
        // are still filled.
        try {
            cases[ScreensApp.EXTERNAL_SYSTEM_EVENTS_SPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ScreensApp.EXTERNAL_SYSTEM_EVENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ScreensApp.EXTERNAL_SYSTEM_ECO_ACTIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ScreensApp.MAIN_CALENDAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ScreensApp.HEALTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ScreensApp.EXTERNAL_SYSTEM_ESOP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ScreensApp.EXTERNAL_SYSTEM_EPOS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ScreensApp.EXTERNAL_SYSTEM_VEHICLE_EVACUATION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // A switch on an ordinal whose entry is 0 matches no case and takes its default branch.
        $SwitchMap$com$mirs$managetogether$core$models$ScreensApp = cases;
    }
}
