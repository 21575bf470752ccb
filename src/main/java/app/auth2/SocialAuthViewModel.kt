package app.auth2

import android.content.Context
import analytics.AnalyticsReporter
import app.repository.AppRepository
import app.screens.LoadingEvent
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RequestFactory
import app.ui.SingletonHolderM
import com.weltevik.managetogether.core.models.AuthUser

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
     * Without a network the loading state ends rather than retrying.
     */
    override fun onNoNetwork() {
        rxBus.publish(LoadingEvent(false))
    }

    /**
     * The social page signed the user in: the session is stored and told as a sign-in does, then
     * [then] runs (it closes the log-in screen).
     */
    fun complete(authUser: AuthUser, then: () -> Any) {
        val user = authUser.user
        networkRepository.prefRepository.saveSession(
            authUser.token, user.id, user.user_fio, user.has_esia, user.esia_level != "NONE",
            user.user_gender, user.user_birthday
        )
        rxBus.publish(SingletonHolderM)
        then()
    }
}
