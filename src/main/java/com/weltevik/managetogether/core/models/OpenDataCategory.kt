/*
 * A category entry in which every field has a default; only isFromDigitalAccount is mutable, and
 * it starts as true.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class OpenDataCategory (
    val preview_id: Int? = null,
    val preview_title: String? = null,
    val preview_text: String? = null,
    val preview_link: String? = null,
    val preview_icon: String? = null,
    val cat_id: Int? = 71,
    var isFromDigitalAccount: Boolean? = true
):Serializable
