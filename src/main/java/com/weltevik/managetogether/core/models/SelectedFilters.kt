/*
 * Holds one screen's filter choices as a single Serializable object, so a choice can move between
 * screens and be compared with an earlier one. Most fields mean "nothing chosen" when they hold
 * -1, 0, null or an empty list. Several properties (dateFrom, categoryId, selectedValues, params)
 * are other names for the same primary fields or the same map. The checks (isUnfiltered,
 * isChangedFrom and the open-data checks) each read a different set of fields to decide whether a
 * request or a reset is needed.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Only the primary-constructor properties take part in the generated equals, hashCode and copy().
 * The properties declared in the body are left out, which is why the companion copy sets them
 * again.
 */
data class SelectedFilters(
    var subTab: String = "",
    var catId: Int = -1,
    var catName: String = "",

    var areaId: Int = -1,
    var areaName: String = "",

    var themeId: Int = -1,
    var themeName: String = "",

    var typeId: Int = 0,
    var typeName: String = "",

    var districtId: Int = -1,

    var year: Int = -1,
    var yearName: String = "",

    var statusPos: Int = 0,

    var periodId: Int? = null,
    var periodName: String = "",

    var paidId: Int = -1,
    var paidName: String = "",

    var pushkinId: Int = -1,
    var pushkinName: String = "",

    var periodStart: String? = null,
    var periodEnd: String? = null,

    var openDataDistrictId: Int = -1,
    var openDataDistrictName: String? = null,
    var openDataCategoryId: Int = -1,
    var openDataCategoryName: String? = null,
    var openDataSubCategoryIdList: List<Int>? = emptyList(),
    var openDataSubCategoryNameList: List<String>? = emptyList(),

    var eventsCatIdList: List<Int>? = listOf(-1),
    var eventsCatNameList: List<String>? = emptyList(),
    // 1 = "free" not checked, 2 = "free" checked
    var openDataIsFreeChecked: Int = 1,

    var myIdeasProjectId: String = "-1",
    var myEventsCategoryId: String = "-1",
    var myIdeasProject: String? = null,
    var myIdeasDirectionId: String = "-1",
    var myIdeasDirection: String? = null,

    var ecoInventoryItemIds: List<Int> = emptyList(),
    var ecoInventoryItemNames: List<String> = emptyList(),

    var placeId: Int? = null,
    var hashMapValuesFilter: HashMap<String, String> = HashMap()
) : Serializable {

    /**
     * The filter sheet's snapshot of the fields it edits, in the order it passes them; the
     * fields not given keep their defaults and [unused] is not kept.
     */
    constructor(
        filterName: String, catId: Int, catName: String, areaId: Int, areaName: String,
        themeId: Int, themeName: String, displayMode: Int, displayModeName: String?, statusId: Int?,
        typeId: Int, typeName: String, ownerId: Int?, periodId: Int?, periodName: String,
        paidId: Int, paidName: String, pushkinId: Int, dateFrom: String?, dateTo: String?,
        openDataCategoryId: Int, openDataCategoryName: String?, districtId: Int, districtName: String?,
        openDataSubCategoryIdList: List<Int>?, openDataSubCategoryNameList: List<String>?,
        eventsCatNameList: List<String>?, eventsCatIdList: List<Int>?, projectId: String?,
        searchText: String?, unused: Any?, regionName: String?, regionCode: String?, address: String?,
        placeId: Int?, hashMapValuesFilter: HashMap<String, String>
    ) : this(
        catId = catId, catName = catName, areaId = areaId, areaName = areaName, themeId = themeId,
        themeName = themeName, typeId = typeId, typeName = typeName, districtId = districtId,
        periodId = periodId, periodName = periodName, paidId = paidId, paidName = paidName,
        pushkinId = pushkinId, periodStart = dateFrom, periodEnd = dateTo,
        openDataCategoryId = openDataCategoryId, openDataCategoryName = openDataCategoryName,
        openDataSubCategoryIdList = openDataSubCategoryIdList,
        openDataSubCategoryNameList = openDataSubCategoryNameList,
        eventsCatIdList = eventsCatIdList, eventsCatNameList = eventsCatNameList,
        placeId = placeId, hashMapValuesFilter = hashMapValuesFilter
    ) {
        // These properties live in the class body, so they can only be set here, after the
        // this(...) delegation; they do not count in equality.
        this.filterName = filterName
        this.displayMode = displayMode
        this.displayModeName = displayModeName
        this.statusId = statusId
        this.ownerId = ownerId
        this.districtName = districtName
        this.projectId = projectId
        this.searchText = searchText
        this.regionName = regionName
        this.regionCode = regionCode
        this.address = address
    }

    /** The filters the reset keeps: the chosen list filter, the eco service index and (ideas) the idea type. */
    constructor(filterIndex: Int, ideaType: Int = 0, esoIndex: Int) : this() {
        // The body's property initializers run during this() before this block, so these values
        // are not overwritten by the defaults of 0. Because ideaType has a default and esoIndex
        // does not, a caller that skips ideaType must pass esoIndex by name.
        this.filterIndex = filterIndex
        this.ideaType = ideaType
        this.esoIndex = esoIndex
    }

    // These are outside the primary constructor, so equals and isChangedFrom ignore them and a
    // plain copy() sets them back to 0.
    var filterIndex: Int = 0
    var esoIndex: Int = 0
    var ideaType: Int = 0
    /** The eco inventory chosen in the form's list: its ids and names are kept. */
    fun update(items: List<EcoInventory>) {
        // The ids and names are filtered apart, so they only line up by position when every item
        // has both. For example, items (1,"a") and (null,"b") give ids [1] but names ["a","b"].
        ecoInventoryItemIds = items.mapNotNull { it.id }
        ecoInventoryItemNames = items.mapNotNull { it.name }
    }

    // Same as update; both replace the lists rather than add to them.
    fun set(items: List<EcoInventory>) = update(items)

    /** The ids of the chosen eco inventory. */
    fun current(): List<Int> = ecoInventoryItemIds

    // Body properties from here on are carried over only by the companion copy, not by copy().
    var displayModeName: String? = null
    /** -1: every status, as the other ids' defaults (the eco actions map sends it). */
    var statusId: Int? = -1
    var ownerId: Int? = null
    var districtName: String? = null
    var projectId: String? = null
    var searchText: String? = null
    var regionName: String? = null
    var regionCode: String? = null
    var address: String? = null
    // The period of the filter sheet under its own names; the same fields as periodStart/periodEnd.
    var dateFrom: String?
        get() = periodStart
        set(value) { periodStart = value }
    // These accessors have no storage of their own, so setting dateTo writes periodEnd and changes
    // equality. isChangedFrom still does not compare the period dates.
    var dateTo: String?
        get() = periodEnd
        set(value) { periodEnd = value }
    // The message categories the filter sheet got from the server.
    var serverCategories: List<FilterItem?>? = null

    // The filter sheet's values keyed by filter key; the same map as hashMapValuesFilter.
    val selectedValues: HashMap<String, String> get() = hashMapValuesFilter
    // 0 = first display option, 1 = second.
    var displayMode: Int = 0
    var targetedDate: String? = null
    var filterUrl: String? = null
    var filterName: String = ""
    var ideaFilterName: String = ""
    // The map screens name the category filter categoryId/categoryName; they are catId/catName.
    var categoryId: Int
        get() = catId
        set(value) { catId = value }
    var categoryName: String
        get() = catName
        set(value) { catName = value }

    // Same result as !hasActiveFilters().
    fun isEmpty() = isUnfiltered

    /** The object subtype filter of the messages map; -1 when none. */
    var subtypeId: Int = -1
    /** The messages map's chosen tab (the pager page and the tab strip's selection). */
    var selectedYearIndex: Int = 0
    /** The query values the map's requests send; the same map as hashMapValuesFilter. */
    val params: HashMap<String, String> get() = hashMapValuesFilter

    // Only the tab index changes; the year filter and the request map are left as they are.
    fun selectTab(index: Int) {
        selectedYearIndex = index
    }

    /** The year filter set to [value]. */
    fun setYearInFilterSelected(value: Int) {
        // This writes the year field that isUnfiltered, isChangedFrom and isOpenDataChangedFrom
        // compare; setYear below does not touch it.
        year = value
    }

    /** The year sent with the map's requests. */
    fun setYear(value: String) {
        // This writes only the map entry, but any entry other than a lone chain_status of "all"
        // makes isUnfiltered false.
        hashMapValuesFilter["year"] = value
    }

    fun hasActiveFilters(): Boolean = !isUnfiltered

    // The -1 "none" value becomes null for optional request parameters: paidId -1 gives null,
    // paidId 3 gives 3.
    val paidIdOrNull get() = if (paidId == -1) null else paidId
    val pushkinIdOrNull get() = if (pushkinId == -1) null else pushkinId
    val areaIdOrNull get() = if (areaId == -1) null else areaId
    /** The selected year, as the eco actions map request sends it (-1: none). */
    val yearId: Int get() = year
    // Null when the list is null, empty or starts with the default -1; only the first element is
    // checked, so [-1, 4] also gives null. Otherwise joinToString uses ", ": [3, 5] gives "3, 5".
    val eventsCatIdsJoined get() = if (eventsCatIdList.isNullOrEmpty() || eventsCatIdList?.get(0) == -1) null else eventsCatIdList?.joinToString()
    val eventsCatNamesJoined get() = if (eventsCatNameList.isNullOrEmpty()) null else eventsCatNameList?.joinToString()

    // Only the ids, year, status and request map are checked; names, paid, pushkin, open data,
    // event categories and placeId do not count. A map holding just chain_status = "all" still
    // counts as unfiltered, but adding any second key does not.
    val isUnfiltered: Boolean
        get() = catId == -1
                && themeId == -1
                && typeId == 0
                && districtId == -1
                && areaId == -1
                && periodId == null
                && year == -1
                && statusPos == 0
                && (
                hashMapValuesFilter.isEmpty()
                        || (hashMapValuesFilter.size == 1 && hashMapValuesFilter["chain_status"] != null && hashMapValuesFilter["chain_status"] == "all")
                )

    // This requires periodId to be 0, not null, so a default-built object (periodId null) is not a
    // default period filter. It also ignores catId and the map.
    val isDefaultPeriodFilter: Boolean
        get() = statusPos == 0
                && themeId == -1
                && typeId == 0
                && districtId == -1
                && periodId == 0
                && year == -1
                && areaId == -1

    // The list is compared by content with [-1]; null or an empty list gives false.
    val isDefaultEventsCat: Boolean
        get() = catId == -1
                && paidId == -1
                && pushkinId == -1
                && areaId == -1
                && eventsCatIdList == listOf(-1)

    // Only the names are checked; myIdeasProjectId and myIdeasDirectionId may still be set.
    val hasNoMyIdeas get() = myIdeasProject == null && myIdeasDirection == null

    // Returns true on the first field that differs. The area is compared by areaName rather than
    // areaId. districtId, the period dates, the eco inventory and every body property are not
    // compared, so changing only those reports no change.
    fun isChangedFrom(newFilter: SelectedFilters): Boolean {
        return year != newFilter.year
                || catId != newFilter.catId
                || subTab != newFilter.subTab
                || themeId != newFilter.themeId
                || periodId != newFilter.periodId
                || typeId != newFilter.typeId
                || areaName != newFilter.areaName
                || paidId != newFilter.paidId
                || pushkinId != newFilter.pushkinId
                || statusPos != newFilter.statusPos
                || openDataDistrictId != newFilter.openDataDistrictId
                || openDataCategoryId != newFilter.openDataCategoryId
                || openDataSubCategoryIdList != newFilter.openDataSubCategoryIdList
                || openDataIsFreeChecked != newFilter.openDataIsFreeChecked
                || myIdeasProjectId != newFilter.myIdeasProjectId
                || myIdeasDirectionId != newFilter.myIdeasDirectionId
                || eventsCatIdList != newFilter.eventsCatIdList
                || hashMapValuesFilter != newFilter.hashMapValuesFilter
                || placeId != newFilter.placeId
    }

    fun isOpenDataChangedFrom(newFilter: SelectedFilters): Boolean {
        // Compares only the open-data fields and year, so a change to any other filter is reported
        // as unchanged here.
        return year != newFilter.year
                || openDataDistrictId != newFilter.openDataDistrictId
                || openDataCategoryId != newFilter.openDataCategoryId
                || openDataSubCategoryIdList != newFilter.openDataSubCategoryIdList
                || openDataIsFreeChecked != newFilter.openDataIsFreeChecked
    }

    // Year is not checked, and a null or an empty subcategory list both count as unset.
    fun isOpenDataUnset(): Boolean = openDataDistrictId == -1
            && openDataCategoryId == -1
            && openDataSubCategoryIdList.isNullOrEmpty()
            && openDataIsFreeChecked == 1

    // 2 means checked; any other value, including the default 1, reads as not checked.
    fun isOpenDataFreeChecked(): Boolean = openDataIsFreeChecked == 2

    fun setOpenDataFreeChecked(value: Boolean) {
        // Only 1 or 2 is ever written here.
        openDataIsFreeChecked = if (value) 2 else 1
    }

    companion object {
        const val TYPE_MESSAGES_OTHER = 0
        const val TYPE_MESSAGES_MY = 1
        const val TYPE_MESSAGES_MY_PARAMETER = "me"

        /** A copy of [filters] with every field kept (the mask -1 keeps them all). */
        @Suppress("UNUSED_PARAMETER")
        fun copy(filters: SelectedFilters, unused: Any?, mask: Int) = filters.copy().also {
            // filters.copy() carries only the primary-constructor fields, and the body properties
            // start again at their initializers, so each one is copied by hand. A new body
            // property must be added to this list to survive the copy. The mask and unused
            // arguments are not read. copy() is shallow, so the copy shares the same lists and the
            // same hashMapValuesFilter map as the source.
            it.filterIndex = filters.filterIndex
            it.esoIndex = filters.esoIndex
            it.ideaType = filters.ideaType
            it.displayModeName = filters.displayModeName
            it.statusId = filters.statusId
            it.ownerId = filters.ownerId
            it.districtName = filters.districtName
            it.projectId = filters.projectId
            it.searchText = filters.searchText
            it.regionName = filters.regionName
            it.regionCode = filters.regionCode
            it.address = filters.address
            it.serverCategories = filters.serverCategories
            it.displayMode = filters.displayMode
            it.targetedDate = filters.targetedDate
            it.filterUrl = filters.filterUrl
            it.filterName = filters.filterName
            it.ideaFilterName = filters.ideaFilterName
            it.subtypeId = filters.subtypeId
            it.selectedYearIndex = filters.selectedYearIndex
        }
    }
}
