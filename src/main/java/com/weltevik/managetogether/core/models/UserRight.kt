/*
 * One right held by a user, stored inside UserData.user_rights.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class UserRight(
    val right_id: Int,
    val right_name: String,
    val right_desc: String,
    val right_prnt: Int
):Serializable
