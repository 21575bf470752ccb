/*
 * Holds a user's login, personal and contact details, all nullable. It implements neither
 * Serializable nor Parcelable.
 */
package com.weltevik.managetogether.core.models

data class UserRSAAG(
    val id: Int?,
    val login: String?,
    val birthday: String?,
    val age_period: String?,
    val gender: String?,
    val city: City?,
    val fio: String?,
    val name: String?,
    val surname: String?,
    val patroname: String?,
    val is_accepted: Boolean?,
    val email: String?,
    val phone: String?
)
