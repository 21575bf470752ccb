package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import adapterdelegates.DiffItem
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * One entry of a filter list or a status tab: the server sends id, name and value; the screens add
 * the selection flags.
 */
@Parcelize
data class FilterItem(
    val id: Int = 0,
    val name: String? = null,
    val value: String? = null,
    val placeholder: String? = null,
    val badge: Int? = null,
    val color: String? = null,
    val count: Int? = null,
    val title: String? = null,
    val priority: Int? = null,
    val item: String? = null,
    @SerializedName("chain_status")
    val chainStatus: String? = null,
    val periodStart: String? = null,
    val periodEnd: String? = null,
) : Serializable, Parcelable, DiffItem {
    var isSelected: Boolean = false
    var isActive: Boolean = false
    var isChecked: Boolean = false

    /** The chain status this filter selects ("draft" means no chain status). */
    val status: String?
        get() = chainStatus

    /** Extra request data of a category (its message type); the filter sheet puts it into the request. */
    @SerializedName("json_data")
    var jsonData: String? = null

    /** Gives DiffItem the item id, boxed as Any. */
    override fun getId(): Any = id
}
