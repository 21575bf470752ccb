/*
 * Pairs optional Base and Games state; either may be null.
 */
package com.weltevik.managetogether.core.models

data class StateData (
	var base : Base?,
	var games : Games?
)
