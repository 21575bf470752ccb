/*
 * Pairs a draft with optional extra fields and map location, both nullable.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class DraftWrapper(
    val draft: Draft,
    val extraFields: HashMap<String,String>?,
    val mapAttribute: DraftMapAttribute?
): Serializable
