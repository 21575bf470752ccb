/*
 * A named group of Theme items, serializable because Theme itself is Serializable.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ThemeGroupObject(
    val name: String,
    val themes: List<Theme>
) : Serializable
