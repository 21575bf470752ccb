/*
 * Serializable holder of six strings, of which only register is exposed outside the class.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class JSData(
    var register: String,
    private var button: String,
    private var global: String,
    private var vk: String,
    private var fb: String,
    private var esia: String
) : Serializable
