/*
 * A serializable company suggestion with optional CompanyData addresses, whose raw snake_case
 * fields are also exposed through read-only getters.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class SuggestedCompany(
    val org_name: String,
    val org_inn: String,
    val org_uuid: String,
    val org_has_traveling: Int,

    val addresses: List<CompanyData>?
) : Serializable {
    /**
     * True only when org_has_traveling is exactly 1, so 0, 2 or any other value gives false.
     */
    val isOrgHasTraveling: Boolean
        get() = org_has_traveling == 1

    /** The names the add-company screen reads the organization by. */
    val organizationName: String get() = org_name
    val organizationUUID: String get() = org_uuid
    val orgName: String get() = org_name
}
