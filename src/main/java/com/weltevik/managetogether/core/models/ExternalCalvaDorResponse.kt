/*
 * Holds an optional list of EposEvent items, null by default.
 */
package com.weltevik.managetogether.core.models

data class ExternalCalvaDorResponse(
        var services: List<EposEvent>? = null
)
