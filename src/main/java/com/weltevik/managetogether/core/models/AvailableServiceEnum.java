/*
 * Two constants, for a service with a button and one without; $ENTRIES caches them as Kotlin
 * EnumEntries.
 */
package com.weltevik.managetogether.core.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AvailableServiceEnum {
    AVAILABLE_SERVICE_WITH_BUTTON,
    AVAILABLE_SERVICE_WITHOUT_BUTTON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
