/*
 * Holds an optional code, title and text, each null unless given.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class MessageData(
    var code: String? = null,
    var title: String? = null,
    var text: String? = null
) : Serializable
