/*
 * Serializable card record holding number, type name and type id, all nullable.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class CitizenCard(
        val cardNumber: String?,
        val cardTypeName: String?,
        val cardTypeId: Int?
): Serializable
