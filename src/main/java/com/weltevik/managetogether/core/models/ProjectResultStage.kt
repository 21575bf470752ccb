/*
 * Serializable wrapper that holds one non-null stage data object under the name mobile.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ProjectResultStage(
    val mobile: ProjectStageData
) : Serializable
