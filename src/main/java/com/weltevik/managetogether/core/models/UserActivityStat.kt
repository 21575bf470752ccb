/*
 * Holds a user's activity statistics as parsed by Gson. Each @SerializedName maps a snake_case
 * JSON key onto a camelCase property, and Serializable lets the object go into a Bundle.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON yields null.
 */
data class UserActivityStat(
    @SerializedName("register_date")
    val registerDate: String?,
    @SerializedName("problem_solved_number")
    val problemSolvedNumber: Int?,
    @SerializedName("votings_number")
    val votingsNumber: Int?,
    @SerializedName("has_digital_profile")
    val hasDigitalProfile: Int?,
    @SerializedName("favorite_category_id")
    val favoriteCategoryId: Int?,
    @SerializedName("favorite_category_name")
    val favoriteCategoryName: String?,
    @SerializedName("user_place")
    val userPlace: String?,
    @SerializedName("open_map")
    val openMap: Boolean?,
    @SerializedName("place_text")
    val placeText: String?,
    @SerializedName("place_link")
    val placeLink: String?
) : Serializable
