/*
 * A serializable theme entry holding its id, name, comment count and ordering value.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ThemeFilter(
    val theme_id: Int,
    val theme_name: String,
    val cnt_comments: Int,
    val theme_order: Int
) : Serializable
