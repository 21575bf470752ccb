/*
 * Serializable value record: string id, title, description plus integer type_id.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class GaldaviaReason(
    val id: String,
    val title: String,
    val description: String,
    val type_id: Int,
) : Serializable
