package com.weltevik.managetogether.core.models

import adapterdelegates.DiffItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Alternate serialized names let Gson fill id, cat_name and theme_description from either JSON
 * key.
 */
data class Theme(

    @SerializedName(value = "id", alternate = ["theme_id"])
    val id: Int,
    @SerializedName("main_cat_id")
    val mainCatId: Int,
    @SerializedName(value = "cat_name", alternate = ["main_cat_name"])
    val cat_name: String?,
    val cat_short_name: String?,
    val theme_name: String,
    val theme_type: String?,
    val theme_optional_text: Int,
    val theme_optional_photo: Int,
    @SerializedName(value = "theme_description", alternate = ["theme_descr"])
    val theme_description: String?,
    @SerializedName("theme_object_or_point")
    val themeObjectOrPoint: String?,
    val theme_without_object: Int,
    val cat_context_label: Any?,
    val theme_group_id: Int?,
    val theme_group_name: String?,
    val need_esia_data: Int?

) : Serializable, DiffItem {

    /** The theme's id and its group name, as the themes list reads them. */
    val themeId: Int get() = id
    val themeGroupName: String? get() = theme_group_name

    /**
     * Null and any value other than 1 both read as false; only 1 is true.
     */
    val isNeedEsiaData: Boolean
        get() = need_esia_data != null && need_esia_data == 1

    val themeName: String
        get() = theme_name

    val themeDescription: String?
        get() = theme_description

    val themeOptionalPhoto: Int
        get() = theme_optional_photo

    /** A theme needing ESIA data can only be filed by a user whose ESIA login is trusted. */
    val requiresTrust: Boolean
        get() = isNeedEsiaData

    /**
     * Gives DiffItem the theme id, boxed as Any.
     */
    override fun getId(): Any {
        return id
    }
}
