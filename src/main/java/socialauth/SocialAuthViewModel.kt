package socialauth

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.screens.LoadingEvent
import app.ui.BaseViewModel
import app.ui.ConfigHolder

class SocialAuthViewModel(
    private val networkRepository: AppRepository,
    val context: Context
) : BaseViewModel() {
    private val state = ConfigHolder()

    /**
     * Always returns the same holder, so state is kept for the lifetime of the view model.
     */
    override fun createState(): ConfigHolder {
        return state
    }

    val resultLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Without a network, the loading indicator is switched off instead of staying visible.
     */
    override fun onNoNetwork() {
        events.push(LoadingEvent(false))
    }
}
