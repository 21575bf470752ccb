/*
 * Two kinds of extra field, address and additional data, with cached enum entries.
 */
package com.weltevik.managetogether.core.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ExtraFields {
    ADDRESS,
    ADDITIONAL_DATA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
