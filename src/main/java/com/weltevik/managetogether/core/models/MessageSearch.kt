/*
 * One search hit, where every field, ids included, is a required non-null String with no default.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class MessageSearch(
    var id: String,
    var comment_id: String,
    var object_id: String,
    var object_name: String,
    var comment_text: String,
    var category_id: String
) : Serializable
