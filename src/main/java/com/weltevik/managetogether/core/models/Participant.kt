package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName

/**
 * Класс "Участник"
 */
data class Participant(var user_id: String?,
                       @SerializedName(value = "contact_email") var contactEmail: String? ,
                       @SerializedName(value = "contact_fio") var contactFio: String? ,
                       @SerializedName(value = "contact_phone") var contactPhone: String? ,
                       var status: String? ,
                       var prt_info: String? )
