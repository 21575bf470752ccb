/*
 * Serializable wrapper holding exactly one non-null Comment.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class SingleCommentObject(
        var comment: Comment,
) : Serializable
