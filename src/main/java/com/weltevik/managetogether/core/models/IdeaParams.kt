/*
 * Serializable pair of button strings for projects and directions.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class IdeaParams(
    var project_button: String,
    var direction_button: String
) : Serializable
