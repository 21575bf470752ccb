/*
 * Wraps a nullable list of StoryModel results, so callers must handle null as well as an empty
 * list.
 */
package com.weltevik.managetogether.core.models

data class StoryResult (
    val results: ArrayList<StoryModel>?
)
