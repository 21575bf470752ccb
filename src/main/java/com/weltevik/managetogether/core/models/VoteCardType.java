package com.weltevik.managetogether.core.models;

import enumsupport.EnumEntryList;

import app.ui.views.ViewUtils;

/**
 * Each title entry comes before its matching card kind.
 */
public enum VoteCardType {
    ACTIVE_TITLE,
    ACTIVE,
    COMPLETED_TITLE,
    COMPLETED,
    FUTURE_TITLE,
    FUTURE;

    private static final EnumEntryList $ENTRIES = ViewUtils.enumEntries(values());
}
