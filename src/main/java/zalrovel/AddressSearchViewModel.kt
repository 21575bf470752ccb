package zalrovel

import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.SingleLiveEvent

class AddressSearchViewModel(val networkRepository: AppRepository) : BaseViewModel() {
    /**
     * createState returns this instance, so state changes and posted state refer to one object.
     */
    val state = ZalroVelState(
        vehicleNumber = "",
        serviceInfo = "",
        isLoading = false
    )

    val locationsData = SingleLiveEvent()
    val suggestionsData = SingleLiveEvent()
    val messageData = SingleLiveEvent()

    override fun createState(): ConfigHolder {
        return state
    }
}
