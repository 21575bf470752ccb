/*
 * Serializable wrapper around a list of IdeaCard items kept under projects.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class IdeasResponse(
    var projects: List<IdeaCard>
) : Serializable
