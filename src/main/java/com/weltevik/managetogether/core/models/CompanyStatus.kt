/*
 * Pairs a status id with its text, and the id defaults to 0.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class CompanyStatus(
    var status_id: Int = 0,
    var status: String
): Serializable
