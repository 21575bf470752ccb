/*
 * A Serializable id and name pair; valId and valName mirror them.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class AdditionalValue(
    val val_id: String,
    val val_name: String
): Serializable {
    val valId: String get() = val_id
    val valName: String get() = val_name
}
