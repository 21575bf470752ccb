/*
 * Holds an optional message string and text string, both defaulting to null.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class MessageResponse(
    var message: String? = null,
    var text: String? = null
) : Serializable
