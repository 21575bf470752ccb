/*
 * Reply with a boolean status, its text, output parameters and draft id.
 */
package com.weltevik.managetogether.core.models

data class ProblemBaseResponse(
    val status: Boolean,
    val status_text: String?,
    val out_params: String?,
    val draft_id: Int?
)
