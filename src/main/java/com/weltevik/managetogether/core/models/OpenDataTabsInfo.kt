package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Класс предназначен для хранения:
 * кодов-статусов отдельной опции
 */
data class OpenDataTabsInfo(
    var element_id: Int,
    var element_title: String,
    var element_type: String,
    var element_s_name: String,
    var element_state: String,
): Serializable {

    /**
     * Функция проверяет, включен ли пункт с кодом `main_message`
     */
    val isMainMessageEnabled: Boolean get() = (element_s_name == "main_message" && element_state == "enabled")
}
