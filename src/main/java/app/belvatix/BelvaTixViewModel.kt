package app.belvatix

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.DefaultState
import app.ui.RequestFactory
import app.ui.SingleLiveEvent
import app.ui.UpdateEvent
import app.vote.ui.ComponentSupplier
import ui.ecoform.FormResultListener

class BelvaTixViewModel(
    rxBus: RequestFactory,
    val networkRepository: AppRepository,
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
        val observer = events.subscribe { listener.accept(it) }
        // Adding the observer to the disposables ends the subscription when the view model is
        // cleared.
        disposables.add(observer)
    }

    /**
     * FormResultListener's calls: a bus UpdateEvent requests the menu again; the end of the menu
     * request (ComponentSupplier 9) hides the progress.
     */
    operator fun invoke(value: Any?) {
        if (value is UpdateEvent) {
            runIfConnected(appContext) { ComponentSupplier(this, 9)() }
        } else {
            progressVisible.value = false
        }
    }
}
