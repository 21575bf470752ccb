/*
 * Per-field lists of error messages for card number and user id, both nullable.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class CitizenCardGenerateError(
        private val card_number: List<String?>?,
        private val user_id: List<String?>?
): Serializable
