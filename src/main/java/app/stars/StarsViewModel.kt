package app.stars

import analytics.AnalyticsReporter
import android.content.Context
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RequestFactory

/**
 * The stars screen's view model, built by DefinitionFactory kind 10 with the bus, repository,
 * analytics and context.
 */
class StarsViewModel(val rxBus: RequestFactory, val networkRepository: AppRepository, val analyticsReporter: AnalyticsReporter, val context: Context) : BaseViewModel() {
    val state = ConfigHolder()
    override fun createState(): ConfigHolder = state
}
