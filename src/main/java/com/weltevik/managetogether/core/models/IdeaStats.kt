/*
 * Serializable holder pairing a statistic's name with its value, both stored as strings.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class IdeaStats(
    var stat_name: String,
    var stat_val: String
) : Serializable
