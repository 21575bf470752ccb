/*
 * Serializable record of user fields; position, phones and address are nullable, is_active and
 * user_rsaag stay raw Ints, and auto_approve is a Boolean.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class GaldaviaUserData(
    val user_firstname: String,
    val user_surname: String,
    val user_patroname: String,
    val user_position: String?,
    val user_phone: String?,
    val user_short_phone: String?,
    val email: String,
    val user_fio: String,
    val user_rsaag: Int,
    val is_active: Int,
    val passport: String,
    val user_uuid: String,
    val esia_fio: String,
    val esia_fio_full: String,
    val address: String?,
    val auto_approve: Boolean,
) : Serializable
