/*
 * Pairs a Theme with an Int category, and the companion defines GROUP and THEME as compile-time
 * Int constants.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ThemeWrapper(
    val category: Int,
    val theme: Theme
) : Serializable {
    companion object {
        const val GROUP = 0
        const val THEME = 1
    }
}
