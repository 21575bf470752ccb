package app.messages2

import android.content.Context
import app.actions.EventHandler
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.FilterEvent
import app.ui.RequestFactory
import app.ui.SingleLiveEvent
import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.SelectedFilters

class FilterViewModel(
    rxBus: RequestFactory,
    networkRepository: AppRepository,
    context: Context,
) : BaseViewModel() {

    val context: Context
    val networkRepository: AppRepository
    val filterState: ConfigHolder
    var selectedFilters: SelectedFilters
    val filterHolder: SingleLiveEvent

    init {
        filterState = ConfigHolder()
        selectedFilters = SelectedFilters()
        filterHolder = SingleLiveEvent()
        this.context = context
        this.networkRepository = networkRepository
        // The subscription lives in the base disposables, so events stop arriving when they are
        // cleared.
        val observable = rxBus.forClass(FilterEvent::class.java)
        val handler = EventHandler(this, 4)
        val disposable = observable.subscribe { handler.invoke(it) }
        this.disposables.add(disposable)
    }

    /** Set while a screen sharing this view model reloads its list (the drafts after a send). */
    val isLoading = androidx.lifecycle.MutableLiveData<Boolean>()

    override fun createState(): ConfigHolder {
        // Exposes the filter state object created in init; the same instance is returned on every
        // call.
        return this.filterState
    }
}
