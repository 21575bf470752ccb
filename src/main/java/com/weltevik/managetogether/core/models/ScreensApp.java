/*
 * Destinations the app can navigate to, ranging from NOTHING through the external-system screens.
 */
package com.weltevik.managetogether.core.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import java.io.Serializable;

public enum ScreensApp implements Serializable {
    /**
     * Declared first, so its ordinal is 0.
     */
    NOTHING,
    DIGITAL_ACCOUNT,
    MY_MESSAGES,
    MY_ACCEPTED,
    MY_IDEAS,
    LOGOUT,
    SEND_PROBLEM,
    MESSAGES_MAP,
    KNOW_DATA,
    VOTES,
    SHOP,
    SHOP_ORDERS,
    NEWS,
    INFO,
    LOGIN,
    CABINET,
    INTRO_MAIN,
    CABINET_SETTINGS,
    CABINET_LOYALTY,
    HEALTH,
    MAIN_CALENDAR,
    EXTERNAL_SYSTEM_EVENTS_SPORT,
    EXTERNAL_SYSTEM_ECO_ACTIONS,
    EXTERNAL_SYSTEM_EVENTS,
    EXTERNAL_SYSTEM_ESOP,
    EXTERNAL_SYSTEM_EPOS,
    EXTERNAL_SYSTEM_VEHICLE_EVACUATION;

    /**
     * Holds all 27 constants in declaration order as a Kotlin EnumEntries list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
