/*
 * Map-object settings for a form field; dbParams exposes db_params under a camelCase name.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class FormMapObject(
    var show_objects: Int?,
    var sign_active_objects: Int?,
    var db_params: FormDbParams?
) : Serializable {
    val dbParams: FormDbParams? get() = db_params
}
