/*
 * Serializable pair of a category id and its name.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class CategoryObject(
    val cat_id: Int,
    val cat_name: String
) : Serializable
