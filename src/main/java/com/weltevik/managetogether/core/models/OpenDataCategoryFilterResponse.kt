/*
 * A Serializable wrapper around a nullable list of CategoryObject items.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class OpenDataCategoryFilterResponse (
    val categories: List<CategoryObject>?
):Serializable
