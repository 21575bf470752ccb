/*
 * Immutable serializable record of a GaldaviaQr, mostly raw strings and integers; its two methods
 * read the integer flags has_suburban_trip and org_has_traveling as Booleans.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class GaldaviaQr(
    val hash: String,
    val code_number: Long,
    val date_beg_str: String,
    val date_end_str: String,
    val date_beg_wot: String,
    val date_end_wot: String,
    val org_name: String,
    val org_uuid: String,
    val status_id: Int,
    val esia_fio: String,
    val status_name: String,
    val status_color: String,
    val reject_reason: String?,
    val type_id: Int,
    val type_name: String,
    val code_reason_id: Int?,
    val code_reason: String?,
    val has_suburban_trip: Int,
    val has_suburban_trip_str: String?,
    val org_has_traveling: Int,
    val org_has_traveling_str: String?,
    val addresses: List<CompanyData>?,
) : Serializable {
    fun hasSuburbanTrip(): Boolean {
        // Only exactly 1 counts as true; 0, 2 or -1 all give false.
        return has_suburban_trip == 1
    }

    fun hasOrgTraveling(): Boolean {
        // Same rule: any value other than 1 yields false.
        return org_has_traveling == 1
    }
}
