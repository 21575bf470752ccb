package app.ui.personalneed

import app.binding.EventsFragmentBinding
import app.filter.ui2.FilterFragment
import app.shop.ui.ShopFilterViewModel
import app.shop3.FavoriteViewModel
import app.valbetra.FilterViewModel
import com.weltevik.managetogether.core.models.SelectedFilters
import com.weltevik.managetogether.core.models.SelectedShopFilter

// The names CheckedChangeHandler reads on its screens, for the members those screens hold.

/** The shop list's filter (kind 3): the one its chips and the filter icon show. */
internal val FavoriteViewModel.filter: SelectedShopFilter get() = selectedFilter

/** The shop filter sheet's filter (kind 4): the one its chips edit. */
internal val ShopFilterViewModel.filter: SelectedShopFilter get() = selectedFilter

internal val SelectedShopFilter.isDefault: Boolean get() = isDefault()

/** The filter sheet's edited filters (kind 6): edits go straight into appliedFilters. */
internal val FilterViewModel.filter: SelectedFilters get() = appliedFilters

/** The open-data "free only" switch of the filters. */
internal var SelectedFilters.isChecked: Boolean
    get() = isOpenDataFreeChecked()
    set(value) = setOpenDataFreeChecked(value)

/** Refreshes the apply/reset buttons after the filters changed, as the free switch does. */
internal fun FilterFragment.applyFilters() = updateApplyButtons()

/** The events screen's tabs. */
internal val EventsFragmentBinding.tabLayout get() = tlEvents

/** The events screen's loading indicator, hidden once the mode is switched. */
internal val EventsFragmentBinding.contentLayout get() = pbEventsResourcesProgress
