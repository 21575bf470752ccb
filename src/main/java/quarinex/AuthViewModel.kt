package quarinex

import android.content.Context
import app.calendar2.ScreenFactory
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.GaldaviaUserEvent
import app.ui.RequestFactory
import app.ui.SingleLiveEvent
import com.weltevik.managetogether.core.models.MapAddress
import com.weltevik.managetogether.core.models.GaldaviaUser

/**
 * View model for the auth screens; the current UI state is kept in uiState and returned as its
 * preferences.
 */
class AuthViewModel(
    rxBus: RequestFactory, val networkRepository: AppRepository,
    val context: Context):BaseViewModel() {
    var uiState:UiState=BaseUiState

    /** The screen state, the same as uiState. */
    var state: UiState
        get() = uiState
        set(value) { uiState = value }

    override fun createState(): ConfigHolder {
        return uiState
    }

    val addresses: ArrayList<MapAddress> = arrayListOf()

    val events: SingleLiveEvent = SingleLiveEvent()

    /**
     * User events from the bus go to handler branch 0, which forwards non-null users once through
     * events.
     */
    init {
        addDisposable(rxBus.forClass(GaldaviaUserEvent::class.java)
            .subscribe { AuthEventHandler(this, 0)(it) })
    }

    /**
     * Checks the stored token with the server: a valid one hands on to the pass screens
     * (ScreenFactory 16), anything else (no token, refused, no answer) to the pass sign-in (14).
     */
    fun checkToken() {
        addDisposable(networkRepository.loadCategories().subscribe(
            { router.replaceScreen(ScreenFactory(if (it.status && it.data != null) 16 else 14)) },
            { router.replaceScreen(ScreenFactory(14)) }))
    }
}
