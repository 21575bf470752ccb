/*
 * Serializable wrapper around one CompanyStatus value, with no other fields.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class GaldaviaUserRegistration(
    val status: CompanyStatus,
) : Serializable
