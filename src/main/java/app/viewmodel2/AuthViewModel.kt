package app.viewmodel2

import android.content.Context
import analytics.AnalyticsReporter
import androidx.lifecycle.MutableLiveData
import app.messages2.PlaceholderHolder
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.RequestFactory
import app.ui.SingleLiveEvent

/**
 * Holds the live data that a ResponseObserver with tag 0 writes to; statusLiveData receives the
 * status of each successful response.
 */
class AuthViewModel constructor(
        @JvmField val rxBus: RequestFactory,
        @JvmField val networkRepository: AppRepository,
        @JvmField val statisticManager: AnalyticsReporter,
        @JvmField val context: Context) : BaseViewModel() {

    override val state = PlaceholderHolder()
    val resultLiveData = MutableLiveData<Any>()
    val statusLiveData = SingleLiveEvent<Any>()
    val messageLiveData = SingleLiveEvent<Any>()
    val errorLiveData = SingleLiveEvent<Any>()

    /**
     * Records the screen-open event once for each view model instance.
     */
    init {
        statisticManager.trackEvent("Открытие. Авторизации")
    }
}
