package zalrovel

import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.SingleLiveEvent

class AddressSearchViewModel(val repository: AppRepository) : BaseViewModel() {
    /**
     * createState returns this instance, so state changes and posted state refer to one object.
     */
    val state = ZalroVelState(
        vehicleNumber = "",
        serviceInfo = "",
        isLoading = false
    )

    val successEvent = SingleLiveEvent()
    val errorEvent = SingleLiveEvent()
    val resultEvent = SingleLiveEvent()

    /** Republishes the (changed in place) state object. */
    fun updateState(state: ZalroVelState) {
        setState(state)
    }

    fun onBackPressed() {
        router.exit()
    }

    override fun createState(): ConfigHolder {
        return state
    }
}

/** The evacuation screen's view model, as the DI builder names it. */
typealias EvacuationViewModel = AddressSearchViewModel
