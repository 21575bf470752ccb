/*
 * Pairs a string attr_val with its list of Contractor entries.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class OpenDataObjectInfoAttrList(
    val attr_val: String,
    val contract_attrs: List<Contractor>
):Serializable{
}
