package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Implements Serializable because FormMapObject keeps an instance of it.
 */
data class FormDbParams(
    var in_cat_id: Int?
) : Serializable
