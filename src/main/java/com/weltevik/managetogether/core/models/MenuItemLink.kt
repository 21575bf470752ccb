/*
 * Holds one optional name for a menu link, null unless set.
 */
package com.weltevik.managetogether.core.models

data class MenuItemLink(
    var name: String? = null
)
