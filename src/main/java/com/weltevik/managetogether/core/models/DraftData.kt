/*
 * Holds a draft's free-form key-value fields, optional photo strings and optional map location.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class DraftData(
    val extraData: HashMap<String,String>,
    val photo: List<String>?,
    val map: DraftMapAttribute?
): Serializable
