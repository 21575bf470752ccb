/*
 * Pairs two non-null lists of FilterItem, held under the names my and follow.
 */
package com.weltevik.managetogether.core.models

data class Tabs (
    val my: List<FilterItem>,
    val follow: List<FilterItem>
)
