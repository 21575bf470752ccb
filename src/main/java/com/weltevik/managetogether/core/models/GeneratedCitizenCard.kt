/*
 * A generated card's number with its type name and type id, all nullable.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class GeneratedCitizenCard(
    var card_number: String?,
    var type_name: String?,
    var type_id: Int?
): Serializable
