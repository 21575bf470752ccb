package com.weltevik.managetogether.core.models

/**
 * @property min_lon Долгота левого нижнего угла экрана
 * @property min_lat Широта левого нижнего угла экрана
 * @property max_lon Долгота правого верхнего угла экрана
 * @property max_lat Широта правого верхнего угла экрана
 * @property theme_id Номер текущей темы, в которой будут происходить действия
 * @property with_theme Запрашивать ли все объекты, которые относятся к данной теме
 * @property zoom Текущий зум
 */
data class ObjectDataMap (
    var min_lon: Double,
    val min_lat: Double,
    val max_lon: Double,
    val max_lat: Double,
    val theme_id: Int?,
    val with_theme: Int,
    val zoom: Int,
    val db_params: DbParams?
) {
    /**
     * A null in_cat_id is allowed; DbParams itself may also be null.
     */
    data class DbParams(
        val in_cat_id: Int?
    )
}
