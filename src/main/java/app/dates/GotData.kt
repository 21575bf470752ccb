package app.dates

import com.weltevik.managetogether.core.models.DirectionIdea

/** A page of the project's ideas has arrived ([obj]: its rows). */
data class GotData(val obj: List<DirectionIdea>) : LoadedResult()
