package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Класс `PersonalQrListResponse` предназначен для хранения:
 * персональных анкет сотрудников с QR-кодами и статусами
 *
 * @property [qrs] информация о пропусках пользователей (анкеты сотрудников с QR-кодами)
 * @property [statuses] название и сгруппированный код статуса документа
 */
data class PersonalQrListResponse (
    var qrs: List<GaldaviaQr>,
    var statuses: List<GaldaviaListStatus>
): Serializable
