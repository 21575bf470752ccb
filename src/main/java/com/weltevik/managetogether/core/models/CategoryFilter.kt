/*
 * Serializable category whose id and name are public, while comment count and order stay private.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class CategoryFilter(
    val cat_id: Int,
    val cat_name: String,
    private val cnt_comments: Int,
    private val cat_order: Int
): Serializable
