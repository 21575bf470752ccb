package app.belvatix

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.observers.CallbackObserver
import app.repository.AppRepository
import app.rxbus.CallbackConsumer
import app.ui.BaseViewModel
import app.ui.DefaultState
import app.ui.RequestFactory
import app.ui.SingleLiveEvent
import app.ui.UpdateEvent

class BelvaTixViewModel(
    rxBus: RequestFactory,
    private val networkRepository: AppRepository,
    val appContext: Context
) : BaseViewModel() {

    private val state = DefaultState()
    val menuData: MutableLiveData<Any?> = MutableLiveData()
    val progressVisible: SingleLiveEvent = SingleLiveEvent()

    override fun createState(): DefaultState = state

    /**
     * Event subscriptions start at construction, so updates are received even before any view
     * observes.
     */
    init {
        // Listen for bus events; the subscription is released with the view model's disposables
        val events = rxBus.forClass(UpdateEvent::class.java)
        val listener = FormResultListener(this, 0)
        val consumer = CallbackConsumer(listener, 1)
        val observer = CallbackObserver(consumer)
        events.subscribe(observer)
        // Adding the observer to the disposables ends the subscription when the view model is
        // cleared.
        disposables.add(observer)
    }
}
