/*
 * Splits themes into ungrouped ones and named groups, plus an optional CategoryObject.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ThemeResponseObject(
    val none_group: List<Theme>,
    val with_group: List<ThemeGroupObject>,
    val category: CategoryObject?
): Serializable
