/*
 * Groups a project card with optional text and its stage, direction and group lists, all empty by
 * default.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class DirectionResponse(
    val project: IdeaCard,
    val text: String? = null,
    val stages: List<IdeaStage> = listOf(),
    val directions: List<IdeaDirection> = listOf(),
    val groups: List<IdeaGroup> = listOf()
) : Serializable
