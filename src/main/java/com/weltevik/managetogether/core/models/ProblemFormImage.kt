/*
 * A form image: its path, a flag for a local file and an optional file name.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ProblemFormImage (
    val path : String,
    val localImage : Boolean,
    val fileName :String?
) : Serializable
