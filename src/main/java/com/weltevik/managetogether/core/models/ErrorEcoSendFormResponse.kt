package com.weltevik.managetogether.core.models

/**
 * The errors of a rejected eco form (form/save_lapi): field tag -> message.
 */
data class ErrorEcoSendFormResponse(
    val errors: HashMap<String, String>? = null
)
