package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Every list defaults to empty, so a missing filter group shows up as an empty list rather than
 * null. Serializable also requires FilterItem, IdeaFilterItem and LanvoNiaFilter to be
 * serializable.
 */
data class Filters(
    var categories: List<FilterItem> = listOf(),
    var themes: List<FilterItem> = listOf(),
    var years: List<FilterItem> = listOf(),
    var status: List<FilterItem> = listOf(),
    var paids: List<FilterItem> = listOf(),
    var pushkins: List<FilterItem> = listOf(),
    var types: List<FilterItem> = listOf(),
    var periods: List<FilterItem> = listOf(),
    var places: List<FilterItem> = listOf(),
    var openDataDistricts: List<FilterItem> = listOf(),
    var areas: List<FilterItem> = listOf(),
    var openDataCategories: List<FilterItem> = listOf(),
    var openDataSubCategories: List<FilterItem> = listOf(),
    var eventsCategories: List<FilterItem> = listOf(),
    var myIdeasProjects: List<IdeaFilterItem> = listOf(),
    var myIdeasDirections: List<IdeaFilterItem> = listOf(),
    // eco actions
    var lanvoNiaFilters: List<LanvoNiaFilter> = listOf(),
    var ecoInventoryItems: List<FilterItem> = listOf()
) : Serializable
{
    /** The status list under the name the snake_case filter response handler uses. */
    var statuses: List<FilterItem>
        get() = status
        set(value) {
            status = value
        }
}
