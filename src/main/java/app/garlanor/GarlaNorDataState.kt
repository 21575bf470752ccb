/*
 * Holds a loaded GarlaNorResponse as the card-data GarlaNorState.
 */
package app.garlanor

import com.weltevik.managetogether.core.models.GarlaNorResponse

data class GarlaNorDataState(
    val garlaNorData: GarlaNorResponse
) : GarlaNorState()
