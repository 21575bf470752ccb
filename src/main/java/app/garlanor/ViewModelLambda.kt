package app.garlanor

import com.weltevik.managetogether.core.models.GarlaNorResponse

/**
 * The cards request answered: the user's transport cards (null when the answer carried none).
 */
data class ViewModelLambda(val cards: List<GarlaNorResponse>?) : UiState()
