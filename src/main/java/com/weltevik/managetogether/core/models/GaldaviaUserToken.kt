/*
 * Serializable token string plus two Boolean flags, esia_logged_in and address_entered.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class GaldaviaUserToken(
    val token: String,
    val esia_logged_in: Boolean,
    val address_entered: Boolean,
) : Serializable
