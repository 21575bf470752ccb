/*
 * Reply whose integer status counts as OK only when it equals 1.
 */
package com.weltevik.managetogether.core.models

data class ProblemResponse(
    val status: Int,
    val status_text: String?,
    val out_params: String?,
    val draft_id: Int?
) {
    val isStatusOk
        get() =  status == 1
}
