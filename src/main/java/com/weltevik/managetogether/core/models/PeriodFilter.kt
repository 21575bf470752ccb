package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Класс `PeriodFilter` предназначен для хранения:
 * периода, выбираемого по месяцам
 *
 * @property [month_name] название элемента/месяца списка интервалов
 * @property [month_dt_beg] начальная дата периода
 * @property [month_dt_end] конечная дата периода
 * @property [monthName] возвращает название элемента/месяца списка интервалов
 * @property [monthDtBeg] возвращает начальную дату периода
 * @property [monthDtEnd] возвращает конечную дату периода
 */
data class PeriodFilter(
    var month_name: String,
    var month_dt_beg: String?,
    var month_dt_end: String?,
): Serializable {

    /**
     * Start and end dates may be null, for example for an entry with no fixed range; only the name
     * is always present.
     */
    val monthDtBeg: String? get() = month_dt_beg

    val monthDtEnd: String? get() = month_dt_end

    /**
     * Returns month_name as is; it is non-null, so callers need no null check.
     */
    val monthName: String get() = month_name

}
