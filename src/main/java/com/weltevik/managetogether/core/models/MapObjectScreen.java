package com.weltevik.managetogether.core.models;

import enumsupport.EnumEntryList;

import app.ui.views.ViewUtils;

/**
 * Screens that show map objects.
 */
public enum MapObjectScreen {
    OPEN_DATA,
    MESSAGE_MAP,
    ECO_ACTIONS,
    PROBLEM_ADDRESS;

    private static final EnumEntryList $ENTRIES = ViewUtils.enumEntries(values());
}
