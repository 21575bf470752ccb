/*
 * Java-serializable record of a status id, status text, hash and code number.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class GeneratedQR(
    var status_id: Int,
    var status: String,
    var out_hash: String,
    var out_code_number: Long
) : Serializable
