/*
 * Serializable project summary in which only project_id, project_name and stage_has_likes are
 * required, while the stats, view, active stage, stage parameters and results may be null.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class IdeaCard(
    var project_id: String,
    var project_name: String,
    var project_descr: String?,
    var dt_beg: String?,
    var dt_end: String?,
    var cnt_directions: Int?,
    var stage_has_likes: Int,
    var project_stats: List<IdeaStats>?,
    var project_view: IdeaView?,
    var active_stage: IdeaStage?,
    var stage_params: IdeaParams?,
    var project_results: ProjectResultStage?
) : Serializable
