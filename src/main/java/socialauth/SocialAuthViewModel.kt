/*
 * Fetches the registration-page script for this device and publishes it through resultLiveData,
 * which the fragment observes. When onNoNetwork is called, it publishes LoadingEvent(false) on the
 * RequestFactory taken from Koin.
 */
package socialauth

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.screens.LoadingEvent
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RequestFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class SocialAuthViewModel(
    private val networkRepository: AppRepository,
    val context: Context
) : BaseViewModel() {
    /**
     * createState returns this same instance on every call, so the state lives as long as the view
     * model.
     */
    private val state = ConfigHolder()

    /** The repository its requests go through. */
    val repository: AppRepository get() = networkRepository

    override fun createState(): ConfigHolder {
        return state
    }

    val resultLiveData: MutableLiveData<String> = MutableLiveData()

    override fun onNoNetwork() {
        getKoin().get<RequestFactory>().publish(LoadingEvent(false))
    }

    /**
     * The script the registration page is checked with (JSData.register) goes to resultLiveData;
     * a missing one as an empty string.
     */
    fun loadJsCommands() {
        // The request runs on the IO scheduler and delivers on the main thread, where setting
        // value is allowed. addDisposable ties the subscription to the view model. An error is
        // only logged, and resultLiveData then gets no new value.
        addDisposable(networkRepository.apiService.getJsCommands(AppRepository.deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultLiveData.value = it.data?.register.orEmpty() }, { Timber.e(it) }))
    }
}
