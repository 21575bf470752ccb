package com.weltevik.managetogether.core.models;

import enumsupport.EnumEntryList;

import app.ui.views.ViewUtils;

public enum AvailableServiceEnum {
    AVAILABLE_SERVICE_WITH_BUTTON,
    AVAILABLE_SERVICE_WITHOUT_BUTTON;

    /**
     * Entry list built once from values(), so it follows declaration order.
     */
    private static final EnumEntryList $ENTRIES = ViewUtils.enumEntries(values());
}
