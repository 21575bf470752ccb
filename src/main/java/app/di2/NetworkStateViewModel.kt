package app.di2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder

class NetworkStateViewModel(networkRepository: AppRepository, context: Context) : BaseViewModel() {

    val networkRepository = networkRepository
    val liveData = MutableLiveData<Any>()
    /**
     * State comes from the shared NetworkState instance, so every NetworkStateViewModel exposes
     * the same holder.
     */
    val state = NetworkState.instance


    /**
     * Returns that shared instance rather than building a new holder per view model.
     */
    override fun createState(): ConfigHolder = state

}
