/*
 * Main category with its themes, read from snake_case JSON keys by Gson and listed as a DiffItem.
 */
package com.weltevik.managetogether.core.models

import adapterdelegates.DiffItem
import com.google.gson.annotations.SerializedName

data class CategorySearchObject(
    @SerializedName("main_cat_id")
    val mainCatId: Int,
    @SerializedName("main_cat_name")
    val mainCatName: String,

    val themes: List<Theme>
): DiffItem{
    /**
     * The main category id is its identity for diffing.
     */
    override fun getId() = mainCatId
}
