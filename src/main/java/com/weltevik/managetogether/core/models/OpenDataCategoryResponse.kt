/*
 * A Serializable wrapper around a non-null list of OpenDataCategory entries.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class OpenDataCategoryResponse(
    val categories: List<OpenDataCategory>
):Serializable
