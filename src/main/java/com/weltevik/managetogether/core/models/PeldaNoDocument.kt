/*
 * Serializable pair of private hash and original strings with no public getters.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class PeldaNoDocument(
    private val hash: String,
    private val original: String
): Serializable
