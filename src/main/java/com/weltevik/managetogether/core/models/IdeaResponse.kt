/*
 * Serializable aggregate of one IdeaCard with its stage and direction lists.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class IdeaResponse(
    var info: IdeaCard,
    var stages : List<IdeaStage>,
    var directions: List<IdeaDirection>
) : Serializable
