/*
 * Serializable stage record: every field is non-null, and all but sign_stage_active are strings.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class IdeaStage(
    var stage_id: String,
    var stage_type: String,
    var stage_dt_beg: String,
    var stage_dt_end: String,
    var stage_name: String,
    var stage_short_name: String,
    var sign_stage_active: Int,
    var alias_dt: String
) :Serializable
