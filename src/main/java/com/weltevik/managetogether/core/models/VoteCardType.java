/*
 * Kinds of vote list card; a title constant comes just before each of the active, completed and
 * future kinds.
 */
package com.weltevik.managetogether.core.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum VoteCardType {
    ACTIVE_TITLE,
    ACTIVE,
    COMPLETED_TITLE,
    COMPLETED,
    FUTURE_TITLE,
    FUTURE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
