/*
 * Holds nullable lists of ClusterObject and AreaObject entries, and either list may be absent.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class OpenDataResponse(
    val objects: List<ClusterObject>?,
    val areas: List<AreaObject>?,
):Serializable
