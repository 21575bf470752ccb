/*
 * Serializable pair of an integer status_id and a status string.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class GaldaviaSimpleResponse(
    val status_id: Int,
    val status: String,
) : Serializable
