/*
 * A support option with a name and placeholder, where mutating isSelected also changes equals and
 * hashCode.
 */
package com.weltevik.managetogether.core.models

data class TechSupportModel (
    val name: String,
    val placeholder: String,
    var isSelected: Boolean
)
