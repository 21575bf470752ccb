/*
 * Holds an integer obj_year and an optional name, and is java.io Serializable.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class YearFilter(
    val obj_year: Int,
    val name: String?,
) : Serializable
