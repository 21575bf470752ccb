/*
 * One photo in full, high and thumb variants plus a nullable before flag.
 */
package com.weltevik.managetogether.core.models

data class StoryPhoto(
        var full: String?,
        var high: String?,
        var thumb: String?,
        var is_before: Boolean?
)
