/*
 * One row of the object info list; type 2 marks a group header.
 */
package app.openobject.ui

import com.google.gson.internal.LinkedTreeMap

class ObjectInfoItem(
    val key: String? = null,
    val title: String,
    val value: String? = null,
    val extra: LinkedTreeMap<String, Any>? = null,
    val type: Int
)
