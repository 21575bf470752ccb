/*
 * A serializable bundle of two Yandex keys and the latest version string, all of them non-null.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class SystemData(
    val yandexMapToken: String,
    val yandexKeyGEO: String,
    val latestVersion: String
): Serializable
