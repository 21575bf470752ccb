/*
 * Java-serializable value holding a user-organizations flag, a private police flag and two
 * status-entry lists.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class BelvaTixData(
    val hasUserOrganizations: Boolean,
    private val isPolice: Boolean,
    val menuGaldaviaStatuses: List<GaldaviaListStatus>,
    val menuGaldaviaStatusesOrg: List<GaldaviaListStatus>
) : Serializable
