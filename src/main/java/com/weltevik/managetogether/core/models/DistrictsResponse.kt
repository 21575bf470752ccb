/*
 * Wraps a serializable list of District entries held under regions.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class DistrictsResponse(
    var regions: List<District>
) : Serializable
