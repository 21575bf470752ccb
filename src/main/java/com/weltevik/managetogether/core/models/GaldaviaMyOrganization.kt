/*
 * Serializable organization record whose property names match snake_case keys exactly, so a
 * reflective mapper can fill it without annotations. Most fields are private. The public ones
 * cover identity, status id, name and color, worker counts, date strings, an ownership flag and
 * per-status stats built from the package's status-entry type.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class GaldaviaMyOrganization(
    val org_uuid: String,
    val org_name: String,
    private val org_inn: String,
    private val okved: String,
    private val legal_address: String?,
    private val area_id: Int,
    private val area_name: String,
    private val is_active: Int,
    private val cnt_orgs: Int,
    val status_id: Int,
    val status_name: String,
    val status_color: String,
    private val org_document: PeldaNoDocument?,
    private val esia_fio: String,
    private val user_uuid: String,
    private val user_fio: String,
    private val justification: String,
    private val cnt_regular_workers: Int,
    val cnt_involved_workers: Int,
    private val cnt_codes_moder: Int?,
    val cnt_active_workers: Int,
    private val date_beg: String,
    private val date_end: String,
    private val org_has_traveling: Int,
    val date_beg_str: String,
    val date_end_str: String,
    val is_own_organization: Boolean,
    val stats: List<GaldaviaListStatus>
): Serializable {
    companion object {
        /**
         * status_id value named active. Being a const Int, it is inlined wherever it is used.
         */
        const val STATUS_ACTIVE = 2
    }
}
