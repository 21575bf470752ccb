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

class MyHealthViewModel(public val networkRepository: AppRepository) : BaseViewModel() {
    private val uiState: ConfigHolder = ConfigHolder()
    public val connectionState: MutableLiveData<LoadState> = MutableLiveData<LoadState>()
    public val singleEvent: SingleLiveEvent = SingleLiveEvent()

    public override fun createState(): ConfigHolder {
        return uiState
    }

    /**
     * postValue lets this be called from any thread, since loadData sets no schedulers.
     */
    public fun setConnected(isConnected: Boolean) {
        connectionState.postValue(
            if (isConnected) AlternateConfigMode
            else DefaultConfigMode.SECOND
        )
    }

    public fun loadData(callback: (Any) -> Unit) {
        // The connection flag is set on subscribe and cleared in doFinally, so it resets after
        // success, error or disposal.
        val disposable = networkRepository.loadActiveFilters()
            .doOnSubscribe { setConnected(true) }
            .doFinally { setConnected(false) }
            .subscribe({ callback(it) }, { it.printStackTrace() })
        disposables.add(disposable)
    }

    public fun loadDevices(callback: (Any) -> Unit) {
        // Fetched on the IO scheduler, and the callback always runs on the main thread.
        val disposable = networkRepository.getDevices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doFinally { }
            .subscribe({ callback(it) }, { it.printStackTrace() })
        // Added to the shared disposables so the request is cancelled together with the view
        // model.
        disposables.add(disposable)
    }
}
