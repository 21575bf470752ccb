/*
 * Pairs a kind string with a name string, with no behaviour of its own.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class Component(
    var kind: String,
    var name: String
): Serializable
