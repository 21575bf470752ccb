package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Implements Serializable because FormMapObject keeps an instance of it.
 */
data class FormDbParams(
    var in_cat_id: Int?
) : Serializable {
    /** The category the objects of this field are looked up in. */
    val id: Int? get() = in_cat_id
}
