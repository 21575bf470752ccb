package com.weltevik.managetogether.core.models;

import enumsupport.EnumEntryList;

import app.ui.views.ViewUtils;

/**
 * Optional extra field groups, in declaration order.
 */
public enum ExtraFields {
    ADDRESS,
    ADDITIONAL_DATA;

    private static final EnumEntryList $ENTRIES = ViewUtils.enumEntries(values());
}
