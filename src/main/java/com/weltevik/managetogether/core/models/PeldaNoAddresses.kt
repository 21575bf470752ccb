/*
 * Serializable wrapper that holds an address list of company data entries.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class PeldaNoAddresses(
    val orgAddresses: List<CompanyData>
) : Serializable
