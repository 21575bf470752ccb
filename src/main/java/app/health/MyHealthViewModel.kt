/*
 * Runs the health screen's network calls through RxJava and reports them to the fragment through
 * LiveData. loadData and sendData call setConnected(true) on subscribe and setConnected(false)
 * when the stream ends, while loadDevices only hands its result to a callback. Answers from
 * sendData reach the screen as a singleEvent, and the questionnaire answers are written to shared
 * preferences for the next visit.
 */
package app.health

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.repository.AppRepository
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.SingleLiveEvent
import com.weltevik.managetogether.core.models.MyHealthModel

class MyHealthViewModel(public val networkRepository: AppRepository) : BaseViewModel() {
    private val uiState: ConfigHolder = ConfigHolder()
    public val connectionState: MutableLiveData<LoadState> = MutableLiveData<LoadState>()
    public val singleEvent: SingleLiveEvent = SingleLiveEvent()

    /** The health service's answer, as HealthResponseHandler 0 posts it. */
    @JvmField
    public val healthData: MutableLiveData<com.weltevik.managetogether.core.models.MyHealthResponse> = MutableLiveData()

    /**
     * Returns the same ConfigHolder instance on every call.
     */
    public override fun createState(): ConfigHolder {
        return uiState
    }

    public fun setConnected(isConnected: Boolean) {
        // postValue is used so the Rx hooks may call this off the main thread.
        connectionState.postValue(
            if (isConnected) AlternateConfigMode
            else DefaultConfigMode.SECOND
        )
    }

    public fun loadData(callback: (Any) -> Any?) {
        // No schedulers are set here, so the callback runs on whichever thread loadActiveFilters
        // emits on; it gets an empty list both when data is null and on error, and doFinally
        // resets the state on success, error or disposal.
        val disposable = networkRepository.loadActiveFilters()
            .doOnSubscribe { setConnected(true) }
            .doFinally { setConnected(false) }
            .subscribe({ callback(it.data ?: emptyList<Any>()) }, { it.printStackTrace(); callback(emptyList<Any>()) })
        disposables.add(disposable)
    }

    public fun loadDevices(callback: (Any?) -> Any?) {
        // The callback receives it.data on success and null on error, and the connection state is
        // left unchanged.
        val disposable = networkRepository.apiService.getHealthService(networkRepository.prefRepository.token, AppRepository.deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doFinally { }
            .subscribe({ callback(it.data) }, { it.printStackTrace(); callback(null) })
        disposables.add(disposable)
    }

    /** The answers kept for the next visit (the screen reads them back from these keys). */
    public fun saveVolumeGenderToPreferences(gender: String, birthday: String, aboutMe: Boolean, covid: Boolean, dispanser: Boolean) {
        preferences.preferences.edit()
            .putString("userGender", gender)
            .putString("userBirthday", birthday)
            .putBoolean("userAboutMe", aboutMe)
            .putBoolean("userCovid", covid)
            .putBoolean("userDispanser", dispanser)
            .apply()
    }

    /** Asks for the check-ups of [model]'s year and gender; the answer comes through singleEvent. */
    public fun sendData(model: MyHealthModel) {
        // observeOn(mainThread) is needed because singleEvent is set through value, which must
        // happen on the main thread; on error nothing is posted and only the stack trace is
        // printed.
        val disposable = networkRepository.apiService.getMedResearch(model, networkRepository.prefRepository.token, AppRepository.deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setConnected(true) }
            .doFinally { setConnected(false) }
            .subscribe({ singleEvent.value = it }, { it.printStackTrace() })
        disposables.add(disposable)
    }
}
