package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Класс `PersonalNeedReason` предназначен для хранения:
 * записи справочника причин
 *
 * @property [reason_id] поле `reason_id`
 * @property [reason] поле `reason`
 * @property [reason_interval] поле `reason_interval`
 * @property [reason_interval_str] поле `reason_interval_str`
 * @property [period_cnt_outputs] поле `period_cnt_outputs`
 * @property [reason_interval_suburban] поле `reason_interval_suburban`
 * @property [reason_interval_suburban_str] поле `reason_interval_suburban_str`
 * @property [period_cnt_outputs_str] поле `period_cnt_outputs_str`
 * @property [can_suburban_trip] поле `can_suburban_trip`
 * @property [cnt_outputs] поле `cnt_outputs`
 * @property [type_id] поле `type_id`
 * @property [reasonId] функция выполняет возврат значения поля `reason_id`
 * @property [reasonIntervalStr] функция выполняет возврат значения поля `reason_interval_str`
 * @property [reasonIntervalSuburbanStr] функция выполняет возврат значения поля `reason_interval_suburban_str`
 * @property [periodCntOutputsStr] функция выполняет возврат значения поля `period_cnt_outputs_str`
 * @property [isCanSuburbanTrip] функция выполняет возврат значения поля `can_suburban_trip`
 */
data class PersonalNeedReason(
    var reason_id: Int,
    var reason: String,
    var reason_interval: String,
    var reason_interval_str: String,
    var period_cnt_outputs: String,
    var reason_interval_suburban: String?,
    var reason_interval_suburban_str: String?,
    var period_cnt_outputs_str: String,
    var can_suburban_trip: Int,
    var cnt_outputs: Int,
    var type_id: Int,
): Serializable {

    /**
     * Read-only views of the raw fields: they expose the same values, but assigning through them
     * is not possible.
     */
    val reasonId: Int get() = reason_id

    val reasonIntervalStr: String get() = reason_interval_str

    /**
     * May be null; callers must handle a reason without a suburban interval.
     */
    val reasonIntervalSuburbanStr: String? get() = reason_interval_suburban_str

    val periodCntOutputsStr: String get() = period_cnt_outputs_str

    /**
     * True only when can_suburban_trip is exactly 1; 0, 2 or -1 all give false, so any other
     * server code counts as "no suburban trip".
     */
    val isCanSuburbanTrip: Boolean get() = (can_suburban_trip == 1)
}
