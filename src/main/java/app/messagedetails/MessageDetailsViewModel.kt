package app.messagedetails

import android.content.Context
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RequestFactory

/**
 * The view model of one message's details, built by DefinitionFactory kind 20 with the message id.
 */
class MessageDetailsViewModel(val context: Context, val networkRepository: AppRepository, val rxBus: RequestFactory, val id: String) : BaseViewModel() {
    val state = ConfigHolder()
    override fun createState(): ConfigHolder = state
}
