/*
 * Wraps a list of MessageSearch hits, and the list itself is required.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class MessageSearchResponse(
    var messages: List<MessageSearch>
) : Serializable
