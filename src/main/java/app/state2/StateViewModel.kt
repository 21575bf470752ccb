package app.state2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder

/**
 * Holds the current UI state alongside a LiveData that observers can watch.
 */
class StateViewModel(
    val networkRepository: AppRepository,
    val context: Context
) : BaseViewModel() {

    var state: BaseUiState = BaseUiStates.INITIAL
    val liveData = MutableLiveData<BaseUiState>()

    /**
     * Reports the mutable state field, so callers see whatever was last assigned.
     */
    override fun createState(): ConfigHolder = state
}
