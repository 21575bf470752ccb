/*
 * Holds an area with a nullable id and two nullable names; every field is private.
 */
package com.weltevik.managetogether.core.models

data class City(
    private val area_id: Int?,
    private val area_name: String?,
    private val area_s_name: String?
) {
}
