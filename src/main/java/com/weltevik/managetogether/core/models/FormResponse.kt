/*
 * A whole form made of its field groups plus an optional notice.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class FormResponse<T, R>(
    var groups: List<FormGroup<T, R>>,
    var notice: NoticeData?
) : Serializable
