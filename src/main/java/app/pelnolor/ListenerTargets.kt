package app.pelnolor

import app.filter.ui2.FilterFragment
import galdavia.organization.GaldaviaOrganizationListFragment
import kotlin.reflect.KProperty1

/** The argument key of the organization the pass list shows. */
val GaldaviaOrganizationListFragment.Companion.ORG_KEY: String get() = "org_id"

/** The filter screen's delegated view properties (its binding). */
val FilterFragment.Companion.bindingCache: Array<KProperty1<FilterFragment, *>> get() = arrayOf(FilterFragment::binding)

/** A result from a child sheet: the filter screen redraws its blocks and its apply buttons. */
fun FilterFragment.refresh() {
    updateScreenState()
    updateApplyButtons()
}
