/*
 * Names a target ScreensApp screen, with an optional id string.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class DeepLinkObject(var screensApp: ScreensApp, var id: String? = null) : Serializable
