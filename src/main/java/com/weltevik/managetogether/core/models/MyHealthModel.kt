/*
 * Mutable health input values; of these, only clinic may be null.
 */
package com.weltevik.managetogether.core.models

data class MyHealthModel(
    var year: Int,
    var gender: String,
    var reg_covid: Boolean,
    var clinic: Boolean?
)
