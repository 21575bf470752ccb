/*
 * Reports an app-open event to the analytics reporter once, when the view model is constructed,
 * and exposes a fixed configuration holder as its state.
 */
package app.launch

import analytics.AnalyticsReporter
import android.content.Intent
import app.ui.BaseViewModel
import app.ui.ConfigHolder

class AppLaunchTracker(statisticManager: AnalyticsReporter) : BaseViewModel() {

    private val launchState: ConfigHolder = ConfigHolder()

    var launchIntent: Intent? = null

    override fun createState(): ConfigHolder {
        return launchState
    }

    init {
        statisticManager.trackEvent("Открытие приложения")
    }

}
