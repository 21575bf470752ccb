/*
 * Mutable error with a nullable title and one text string, not a list.
 */
package com.weltevik.managetogether.core.models

data class MyHealthMessageError(
    var title: String?,
    var text: String?
)
