/*
 * Mutable, Serializable holder for a comment list, plus an optional sub-tab and the category,
 * theme, year, status, month and place filter lists.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ActiveCommentObject(
    var comments: List<Comment>,
    var subTabs: Tabs?,
    var categories: List<CategoryFilter>,
    var themes: List<ThemeFilter>,
    var years: List<YearFilter>,
    var chainStatuses: List<StatusesFilter>,
    var months: List<PeriodFilter>,
    var places: List<PlaceFilterItem>,
) : Serializable
