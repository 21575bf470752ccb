/*
 * Groups the attribute blocks of one record, each typed by a small wrapper class such as Text or
 * Photo. Every block is nullable, so Gson leaves a block null when the JSON lacks it. Answers,
 * signatures, promise dates and photos come in matching ko and oiv fields, and the photos also
 * have _nr variants. The camelCase getters give other code alternative names for the same values.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key object maps to objectInfo through SerializedName because object is a reserved word
 * in Kotlin; answer_nr maps to answerNr the same way.
 */
data class AttrsJson(
        val text: Text?,
        val user: User?,
        val latitude: Latitude?,
        val longitude: Longitude?,
        val address: Address?,
        val photo: Photo?,
        val moder_action: ModerAction?,
        val moder_comment: ModerComment?,
        val paragraph_regulation: ParagraphRegulation?,
        val reason_reject: ReasonReject?,
        val text_answer_ko: Text?,
        val signature_answer_ko: Text?,
        val text_answer_oiv: Text?,
        val signature_answer_oiv: Text?,
        val answer_given_time: Text?,
        val date_oiv_promise: Text?,
        val date_ko_promise: Text?,
        val photo_answer_oiv: Photo?,
        val photo_answer_oiv_nr: Photo?,
        val photo_answer_ko: Photo?,
        val photo_answer_ko_nr: Photo?,
        val status_name: Text?,
        @SerializedName("object")
        val objectInfo: ObjectInfo?,
        val answer: Text? = null,
        @SerializedName("answer_nr")
        val answerNr: Text? = null,
        val question: Text? = null
) : Serializable {
    /** The status name, as the comment cards read it. */
    val statusName: Text? get() = status_name
    // The answer photos under the names the screens read them by.
    val photoAnswerOiv get() = photo_answer_oiv
    val photoAnswerOivNr get() = photo_answer_oiv_nr
    val photoAnswerKo get() = photo_answer_ko
    val photoAnswerKoNr get() = photo_answer_ko_nr
}
