/*
 * Eight named dialog button colour styles; $ENTRIES holds them in declaration order as a Kotlin
 * EnumEntries list built from values().
 */
package com.weltevik.managetogether.core.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum DialogButtonColor {
    TRANSPARENT_BLUE,
    RED_STROKE,
    RED,
    BLUE,
    BLUE_CANCEL,
    BLUE_CANCEL_STROKE,
    LIGHT_BLUE,
    LIGHT_BLUE_CANCEL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
