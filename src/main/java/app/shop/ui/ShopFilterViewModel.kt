/*
 * Holds the filter sheet's state: the screen code, the selected and pending filters, and the
 * LiveData fields that the sheet's loads fill and observes. It also maps a loading flag to a
 * LoadState on resultLiveData.
 */
package app.shop.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.messages2.PlaceholderHolder
import app.repository.AppRepository
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.LoadState
import com.weltevik.managetogether.core.models.SelectedShopFilter

class ShopFilterViewModel(
    val networkRepository: AppRepository,
    context: Context,
) : BaseViewModel() {
    private val resultStore: PlaceholderHolder = PlaceholderHolder()
    val resultLiveData: MutableLiveData<LoadState> = MutableLiveData()
    var pendingFilter: SelectedShopFilter = SelectedShopFilter()
    var selectedFilter: SelectedShopFilter = SelectedShopFilter()
    var screenFilter: Int = -1
    val statusLiveData: MutableLiveData<Any> = MutableLiveData()
    val filtersLiveData: MutableLiveData<Any> = MutableLiveData()
    val labelsLiveData: MutableLiveData<Any> = MutableLiveData()
    val priceLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * The state holder handed to BaseViewModel is always the same resultStore instance.
     */
    override fun createState(): ConfigHolder = resultStore

    fun postConnectionState(online: Boolean) {
        // postValue can be called from any thread, so the stream hooks may report state without
        // switching to the main thread. true maps to AlternateConfigMode, false to
        // DefaultConfigMode.SECOND.
        resultLiveData.postValue(
            if (online) {
                AlternateConfigMode
            } else {
                DefaultConfigMode.SECOND
            }
        )
    }

}
