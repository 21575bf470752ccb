package app.details

import android.content.Context
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RequestFactory

/** View model of a details screen opened by its id (ArityLambda kind 0 builds it). */
class DetailsViewModel(
    val context: Context,
    val networkRepository: AppRepository,
    val rxBus: RequestFactory,
    val screenId: String,
) : BaseViewModel() {

    private val state = ConfigHolder()

    override fun createState(): ConfigHolder = state
}
