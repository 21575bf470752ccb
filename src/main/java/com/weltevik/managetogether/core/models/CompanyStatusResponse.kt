/*
 * Wraps a single CompanyStatus under a status field as one object.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class CompanyStatusResponse(
    var status: CompanyStatus
): Serializable
