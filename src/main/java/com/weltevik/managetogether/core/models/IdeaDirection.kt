/*
 * Serializable direction entry with a required id and name, while description, short names and
 * stage parameters may be null.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class IdeaDirection(
    var direction_id: String,
    var direction_name: String,
    var direction_descr: String?,
    var direction_short_name: String?,
    var cnt_ideas : Int?,
    var stage_short_name: String?,
    var stage_params: IdeaParams?
) : Serializable
