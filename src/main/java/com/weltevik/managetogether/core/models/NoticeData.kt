/*
 * Plain Serializable holder for a notice's title and text, with value-based equality over both
 * fields.
 */
package com.weltevik.managetogether.core.models

/**
 * Объект "Уведомления"
 */

class NoticeData: java.io.Serializable {
    /**
     * Тема или заголовок сообщения
     */
    var notice_title: String? = null
    /**
     * Текст сообщения
     */
    var notice_text: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoticeData) return false

        if (this.notice_title != other.notice_title) return false
        if (this.notice_text != other.notice_text) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so two empty notices hash to 0. The title is weighted by 31, and
        // the hash covers the same two fields that equals compares.
        return (notice_title?.hashCode() ?: 0)*31 + (notice_text?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "NoticeData(notice_title=$notice_title, notice_text=$notice_text)"
    }
}
