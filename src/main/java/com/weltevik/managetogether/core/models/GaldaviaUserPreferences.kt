/*
 * Serializable bundle of ApprovedCompany entries, a nullable userAddress, two Boolean flags and a
 * nextChangeDate string.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class GaldaviaUserPreferences(
    val organizations: List<ApprovedCompany>,
    val userAddress: String?,
    val isUserCanChangeAddress: Boolean,
    val nextChangeDate: String,
    val hasUserOrganizations: Boolean,
) : Serializable
