package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Класс `PersonalReason` предназначен для хранения:
 * названия личной причины.
 *
 * @property [title] название
 */
data class PersonalReason(
    var title: String): Serializable
