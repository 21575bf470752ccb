package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Flags arrive as Int; the boolean views below treat only 1 as true, so any other value reads
 * false.
 */
data class ApprovedCompany(
        val permission_id: Int,
        val user_uuid: String,
        val org_uuid: String,
        val reject_reason: String?,
        val esia_fio: String,
        val org_name: String,
        val cnt_permissions: Int,
        val status_id: Int,
        val status_name: String,
        val org_has_traveling: Int,
        val auto_approve: Int,
        val user_position: String?,
        val addresses: List<CompanyData>
) : Serializable {
    val isOrgHasTraveling: Boolean
        get() = org_has_traveling == 1

    /** The organization's UUID under the name the details screen sends it by. */
    val organizationUUID: String get() = org_uuid
    val orgUuid: String get() = org_uuid

    /** The permission this approval stands for; leaving the company is sent by this id. */
    val id: Int
        get() = permission_id

    val isAutoApprove: Boolean
        get() = auto_approve == 1
}
