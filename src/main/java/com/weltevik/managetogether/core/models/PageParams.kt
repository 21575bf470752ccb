/*
 * Holds one nullable, mutable page identifier string.
 */
package com.weltevik.managetogether.core.models

data class PageParams(var id: String?)
