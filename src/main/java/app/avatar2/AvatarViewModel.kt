package app.avatar2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RequestFactory

/**
 * View model of the avatar picker: its requests load, set and delete the user's avatar; the
 * outcome is posted to [updateResult] and, for a new avatar, sent on [rxBus].
 */
class AvatarViewModel(val networkRepository: AppRepository, val rxBus: RequestFactory) : BaseViewModel() {

    constructor(networkRepository: AppRepository, rxBus: RequestFactory, context: Context) : this(networkRepository, rxBus)

    val repository: AppRepository get() = networkRepository

    /** True once the server took the change of avatar. */
    val updateResult = MutableLiveData<Boolean>()

    private val state = ConfigHolder()

    override fun createState(): ConfigHolder = state
}
