/*
 * A serializable response that carries a non-null list of FieldWarning entries.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ThemeAccessResponse(
    val warnings: List<FieldWarning>
) : Serializable
