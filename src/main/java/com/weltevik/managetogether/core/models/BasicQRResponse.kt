/*
 * Serializable reply with a status, nullable errors of type E and nullable info of type T.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class BasicQRResponse<T, E>(
    private val status: Boolean,
    private val errors: E?,
    private val info: T?
) : Serializable
