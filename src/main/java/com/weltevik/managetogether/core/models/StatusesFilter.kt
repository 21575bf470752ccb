/*
 * Serializable status filter entry with nullable name, value and color strings.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class StatusesFilter(var name: String?, var value: String?, var color: String?) : Serializable {
}
