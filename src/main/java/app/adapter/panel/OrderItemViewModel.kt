package app.adapter.panel

import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.LoadState

/**
 * View model of OrderItemSheet: the order shown ([orderItemData]), the progress of a request on it
 * ([loadingData]) and the answer to it ([stateData], also kept in [state]); ResultHandler fills them.
 */
class OrderItemViewModel(val repository: AppRepository) : BaseViewModel() {

    val orderItemData = MutableLiveData<Any?>()

    /** The order shown, as the cancel request reads it. */
    val selectedOrder: MutableLiveData<Any?> get() = orderItemData

    @JvmField val loadingData = MutableLiveData<LoadState>()

    val stateData = MutableLiveData<PanelBase>()

    @JvmField
    var state: PanelBase = DefaultPanel.INSTANCE

    override fun createState(): ConfigHolder = state

    fun publishState(state: PanelBase) {
        stateData.postValue(state)
    }
}
