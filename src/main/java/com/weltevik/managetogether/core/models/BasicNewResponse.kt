package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Generic envelope; message may be absent while data is always present.
 */
data class BasicNewResponse<T, M>(
        val status: Boolean,
        val message: M?,
        val data: T
): Serializable {
    /** The status under the name the callers read it by. */
    val isStatus: Boolean get() = status
}
