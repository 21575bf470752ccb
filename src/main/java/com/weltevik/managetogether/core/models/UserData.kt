/*
 * Carries a user's account profile with the rights granted to them. UserData and UserRight both
 * implement Serializable, so an instance and its rights can go through Java serialization
 * together.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class UserData(
    val id: Int,
    val user_fio: String,
    val user_firstname: String,
    val user_patroname: String?,
    val address: String?,
    val email: String,
    val user_city_id: Int,
    val is_blocked: Boolean,
    val has_esia: Boolean,
    val esia_level: String?,
    val user_rights: List<UserRight>,
    val balance: Int?,
    val user_gender: String?,
    val user_birthday: Long?
):Serializable
