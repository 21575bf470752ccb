/*
 * Carries a mutable list of statuses, named OrgFilter through an import alias.
 */
package app.ui

import com.weltevik.managetogether.core.models.GaldaviaListStatus as OrgFilter

data class UpdateOrgFilterData(
    val filterList:MutableList<OrgFilter>)
