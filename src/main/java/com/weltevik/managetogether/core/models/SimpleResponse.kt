/*
 * Serializable status id and nullable message; both properties are private to the class.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class SimpleResponse( private var status_message: String?, private var status_id: Int ) : Serializable
