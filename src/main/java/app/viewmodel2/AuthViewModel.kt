/*
 * Backs the sign-in screen. It records an analytics event when created, starts a login through
 * SubscribeTask, and navigates to registration or back through the router. Results reach the
 * screen through the live data fields; ResponseObserver with tag 0 writes a response status into
 * statusLiveData.
 */
package app.viewmodel2

import android.content.Context
import analytics.AnalyticsReporter
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RequestFactory
import app.ui.SingleLiveEvent
import socialauth.RegistrationScreen

class AuthViewModel constructor(
        @JvmField val rxBus: RequestFactory,
        @JvmField val networkRepository: AppRepository,
        @JvmField val statisticManager: AnalyticsReporter,
        @JvmField val context: Context) : BaseViewModel() {

    val state = ConfigHolder()
    @JvmField
    val resultLiveData = MutableLiveData<Any>()
    val statusLiveData = SingleLiveEvent()
    val messageLiveData = SingleLiveEvent()
    @JvmField
    val errorLiveData = SingleLiveEvent()

    /**
     * The base class receives this same state instance, so changes made through either reference
     * are shared.
     */
    override fun createState(): ConfigHolder = state

    init {
        statisticManager.trackEvent("Открытие. Авторизации")
    }

    /**
     * Signs in with e-mail and password; the request goes out only while connected.
     */
    fun logIn(email: String, password: String) {
        SubscribeTask(this, email, password, 0).invoke()
    }

    // The registration form is a web page (socialauth.SocialAuthFragment).
    fun onRegistrationClick() {
        router.navigateTo(RegistrationScreen())
    }

    fun close() {
        router.exit()
    }
}
