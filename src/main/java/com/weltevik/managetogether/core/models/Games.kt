/*
 * Pairs game data with trigger data, both untyped and nullable.
 */
package com.weltevik.managetogether.core.models

data class Games(
    var gameData: Any?,
    var triggerData: Any?
)
