package app.cabinet

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.SettingsVisibilityData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class CabinetSettingsViewModel(val networkRepository: AppRepository, val context: Context) : BaseViewModel() {
    override fun createState(): ConfigHolder {
        return state
    }

    /**
     * Returned by createState as the screen's config; it stays InitialState here.
     */
    private var state: ScreenState = IdleState.INSTANCE
    val years = MutableLiveData<List<SettingsVisibilityData>>()

    /** The loading state the settings requests set before posting it (ViewModelCallback, LoadingStateSetter). */
    @JvmField
    var currentState: ScreenState = IdleState.INSTANCE

    /** The loaded profile settings (ViewModelCallback's last variant). */
    @JvmField
    val resultLiveData = MutableLiveData<com.weltevik.managetogether.core.models.ProfileSettings?>()

    init {
        // Settings start loading as soon as the view model is created, before any view observes
        // it.
        loadSettings()
    }

    fun loadSettings() {
        runIfConnected(context) {
            addDisposable(
                networkRepository.apiService.getProfileSettings(networkRepository.prefRepository.token, AppRepository.deviceName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showLoading() }
                    .doFinally { showContent() }
                    .subscribe({ resultLiveData.value = it.data }, { Timber.e(it) })
            )
        }
    }

    /** The visibility options (years) of the settings screen. */
    fun getLiveData(): LiveData<List<SettingsVisibilityData>> = years

    /** Loads the settings again (after an error dialog). */
    fun getSettings() = loadSettings()

    /** Runs [task] (a settings request) when the device is online. */
    fun runTask(context: Context, task: () -> Any?) = runIfConnected(context) { task() }
}
