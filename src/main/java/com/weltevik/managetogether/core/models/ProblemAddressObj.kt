/*
 * Carries an address, its availability text and its comments as one Java-serializable value
 * object.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProblemAddressObj (
    val address: String?,
    val availability: String?,
    @SerializedName("arr_comment_numbers")
    val arrCommentNumbers: String?,
    val comments:List<ProblemAddressComment>?
): Serializable
