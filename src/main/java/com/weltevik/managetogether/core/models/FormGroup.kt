/*
 * A named, titled and described section of a form that holds its fields.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class FormGroup<T, R>(
    var name: String,
    var title: String,
    var description: String,
    var fields: List<FormObject<T, R>>
): Serializable
