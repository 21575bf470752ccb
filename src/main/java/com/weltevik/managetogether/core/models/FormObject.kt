/*
 * One form field, generic in R, the type of its single value, and T, the type of its values.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class FormObject<T, R>(
    var tag: String,
    var field_type: String,
    var field_title: String?,
    var field_required: Boolean,
    var field_hidden: Boolean,
    var field_props: FormProperties,
    var field_value: R?,
    var field_values: T?
): Serializable
