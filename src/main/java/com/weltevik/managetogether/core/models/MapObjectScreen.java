/*
 * Four screens that show map objects; $ENTRIES caches them in declaration order.
 */
package com.weltevik.managetogether.core.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MapObjectScreen {
    OPEN_DATA,
    MESSAGE_MAP,
    ECO_ACTIONS,
    PROBLEM_ADDRESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
