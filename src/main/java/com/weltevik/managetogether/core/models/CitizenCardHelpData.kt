/*
 * Serializable holder for a single nullable help link.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class CitizenCardHelpData(
    private val link: String?
): Serializable
