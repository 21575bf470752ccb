package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Класс `ParagraphRegulation` предназначен для хранения:
 *
 * полей пункта регламента
 *
 * @property [field_id] поле `field_id`
 * @property [field_type] поле `field_type`
 * @property [field_view_name] поле `field_view_name`
 * @property [field_value] поле `field_value`
 * @property [field_value_id] поле `field_value_id`
 */
data class ParagraphRegulation(
    var field_id: String,
    var field_type: String,
    var field_view_name: String,
    var field_value: String,
    var field_value_id: Int,
): Serializable
