/*
 * Carries a company location made up of optional coordinates, an address, identifiers, working
 * hours and work days, with an integer active flag exposed as a Boolean.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class CompanyData(
    val lat: Double?,
    val lon: Double?,
    val address: String,
    val address_id: Int?,
    val fias_id: String,
    val time_beg: String?,
    val time_end: String?,
    val week_days: String? = null,
    val work_days: List<Int>,
    private val is_active: Int) : Serializable {


    /**
     * Only the value 1 counts as active, and any other number gives false.
     */
    val isActive : Boolean get() {
        return is_active == 1
    }
}
