package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Класс `Photo` предназначен для хранения:
 * поля со списком фотографий
 *
 * @property [field_id] поле `field_id`
 * @property [field_type] поле `field_type`
 * @property [field_view_name] поле `field_view_name`
 * @property [field_value] поле `field_value`
 * @property [field_value_id] поле `field_value_id`
 * @property [fieldValue] поле возвращает значение поля `field_value`
 */
data class Photo(
    var field_id: String?,
    var field_type: String?,
    var field_view_name: String?,
    var field_value: List<String>,
    var field_value_id: Any?,
): Serializable {

    /**
     * Returns the field_value list itself, so changes made through a mutable reference to it are
     * seen by this Photo too.
     */
    val fieldValue: List<String> get() = field_value
    /** The photo urls, as the message details read them. */
    val urls: List<String> get() = field_value
}
