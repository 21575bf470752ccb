package app.auth2

import android.content.Context
import analytics.AnalyticsReporter
import app.repository.AppRepository
import app.screens.ConnectionState
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RequestFactory

class SocialAuthViewModel(
    val rxBus: RequestFactory,
    val networkRepository: AppRepository,
    val statisticManager: AnalyticsReporter,
    val context: Context
) : BaseViewModel() {

    /**
     * A single state instance is kept, so createState always hands back the same holder.
     */
    val stateHolder = ConfigHolder()

    override fun createState(): ConfigHolder = stateHolder

    /**
     * Without a network the view model routes to a ConnectionState marked as disconnected rather
     * than retrying.
     */
    override fun onNoNetwork() {
        router(ConnectionState(false))
    }
}
