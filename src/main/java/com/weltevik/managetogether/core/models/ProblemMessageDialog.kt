/*
 * Serializable dialog content: success and continue flags, a required message and an optional
 * title.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ProblemMessageDialog (
    val isSuccess : Boolean,
    val withContinue : Boolean,
    val message : String,
    val title : String?
): Serializable
