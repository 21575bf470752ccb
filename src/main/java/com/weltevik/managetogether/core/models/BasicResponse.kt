package com.weltevik.managetogether.core.models

import java.io.Serializable

data class BasicResponse<T, E>(
    val status: Boolean,
    val errors: E?,
    val data: T
) : Serializable {
    val isStatus: Boolean
        get() = status

    // Successful response without errors wrapping the given list
    constructor(data: List<*>) : this(true, null, data as T)
}
