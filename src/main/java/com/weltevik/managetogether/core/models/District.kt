/*
 * One area: its id, parent id, full name and short name.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class District(
    var area_id: Int,
    var area_prnt_id: Int,
    var area_name: String,
    var area_s_name: String
) : Serializable
