package app.pass.quality

import android.content.Context
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RequestFactory

/**
 * The quality-rating view model, built by DefinitionFactory kind 11; its state is a RatingState.
 */
class QualityViewModel(val rxBus: RequestFactory, val networkRepository: AppRepository, val context: Context) : BaseViewModel() {
    val state = RatingState()
    override fun createState(): ConfigHolder = state
}
