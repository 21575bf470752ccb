package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Класс `PersonalQrResponse` предназначен для хранения:
 * персональной анкеты сотрудника с QR-кодом
 *
 * @property [qr] информация о пропуске пользователе (анкета сотрудника с QR-кодом)
 * @property [userAddress] информация о расположении компании
 * @property [status] информация о статусе QR-кода
 */
data class PersonalQrResponse (
    var qr: GaldaviaQr?,
    var userAddress: CompanyData?,
    var status: String?
): Serializable
