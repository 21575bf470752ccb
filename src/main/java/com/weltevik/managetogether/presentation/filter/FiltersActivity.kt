/*
 * Hosts the filter screen as a dialog-style activity and fills an activity-scoped FilterViewModel
 * from the launching intent. onCreate first stores the screen mode and the applied filters. Only
 * on a first creation does it then build selectedFilters as a new SelectedFilters, copied field by
 * field from the applied set, so the two are separate objects. Because the model comes from
 * ViewModelProvider(this), it outlives configuration changes, which is why the copy step can be
 * skipped on recreation.
 */
package com.weltevik.managetogether.presentation.filter

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.valbetra.FilterViewModel
import app.ui.BaseDialogActivity
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.SelectedFilters

class FiltersActivity : BaseDialogActivity() {
    override val layoutRes: Int
        get() = R.layout.fragment_filters

    override val containerId: Int
        get() = R.id.filters_fragment_container

    /**
     * NONE mode skips locking, so this is read only on the main thread. After a rotation the
     * provider returns the same instance.
     */
    val filtersModel: FilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(FilterViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when the caller put no "screen_filter" extra.
        filtersModel.currentMode = intent.getIntExtra("screen_filter", -1)
        // The caller must put a SelectedFilters under "selected_data", because the non-null cast
        // fails on a missing or different extra. This step runs on every creation, recreations
        // included.
        filtersModel.appliedFilters = intent.getSerializableExtra("selected_data") as SelectedFilters
        // lastNonConfigurationInstance is null when nothing was retained, as on a first launch.
        // After a rotation it is non-null, so the user's pending choices in selectedFilters
        // survive instead of being reset to the applied set.
        if (lastNonConfigurationInstance == null) filtersModel.selectedFilters = SelectedFilters(
            filtersModel.appliedFilters.subTab,
            filtersModel.appliedFilters.catId,
            filtersModel.appliedFilters.catName,
            filtersModel.appliedFilters.areaId,
            filtersModel.appliedFilters.areaName,
            filtersModel.appliedFilters.themeId,
            filtersModel.appliedFilters.themeName,
            filtersModel.appliedFilters.typeId,
            filtersModel.appliedFilters.typeName,
            filtersModel.appliedFilters.districtId,
            filtersModel.appliedFilters.year,
            filtersModel.appliedFilters.yearName,
            periodId = filtersModel.appliedFilters.periodId,
            periodName = filtersModel.appliedFilters.periodName,
            paidId = filtersModel.appliedFilters.paidId,
            paidName = filtersModel.appliedFilters.paidName,
            periodStart = filtersModel.appliedFilters.periodStart,
            periodEnd = filtersModel.appliedFilters.periodEnd,
            openDataDistrictId = filtersModel.appliedFilters.openDataDistrictId,
            openDataDistrictName = filtersModel.appliedFilters.openDataDistrictName,
            openDataCategoryId = filtersModel.appliedFilters.openDataCategoryId,
            openDataCategoryName = filtersModel.appliedFilters.openDataCategoryName,
            openDataSubCategoryIdList = filtersModel.appliedFilters.openDataSubCategoryIdList,
            openDataSubCategoryNameList = filtersModel.appliedFilters.openDataSubCategoryNameList,
            eventsCatIdList = filtersModel.appliedFilters.eventsCatIdList,
            eventsCatNameList = filtersModel.appliedFilters.eventsCatNameList,
            openDataIsFreeChecked = filtersModel.appliedFilters.openDataIsFreeChecked,
            myIdeasProjectId = filtersModel.appliedFilters.myIdeasProjectId,
            myIdeasProject = filtersModel.appliedFilters.myIdeasProject,
            myIdeasDirectionId = filtersModel.appliedFilters.myIdeasDirectionId,
            myIdeasDirection = filtersModel.appliedFilters.myIdeasDirection
        )
    }
}
