/*
 * Serializable member record; is_moderator is an Int while is_owner and is_blocked are Booleans.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class PeldaNoWorker(
    val user_uuid: String,
    val esia_fio: String,
    val user_position: String?,
    val is_moderator: Int,
    val is_owner: Boolean,
    val is_blocked: Boolean,
) : Serializable
