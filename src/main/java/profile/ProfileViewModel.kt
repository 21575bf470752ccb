package profile

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder

/**
 * View model of the profile screen; its avatar upload reports to [avatarUpdated].
 */
class ProfileViewModel(val repository: AppRepository, val context: Context) : BaseViewModel() {

    /** True once the server took the new avatar. */
    val avatarUpdated = MutableLiveData<Boolean>()

    private val state = ConfigHolder()

    override fun createState(): ConfigHolder = state
}
