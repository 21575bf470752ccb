/*
 * Serializable pair of result text and picture strings whose names follow snake_case keys.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ProjectStageData(
    val project_result_text: String,
    val project_pic: String
) : Serializable
