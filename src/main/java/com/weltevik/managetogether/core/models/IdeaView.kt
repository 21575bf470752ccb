/*
 * Serializable holder of a project's id, background image URL and colour.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class IdeaView(
    private var project_id: String,
    private var bg_image_url: String,
    var project_color: String
) : Serializable
