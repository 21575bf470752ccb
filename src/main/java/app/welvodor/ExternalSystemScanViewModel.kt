package app.welvodor

import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.SingleLiveEvent

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.weltevik.managetogether.core.models.QRExternalSystemDataRequest

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ExternalSystemScanViewModel(
    val networkRepository: AppRepository,
    context: Context
) : BaseViewModel() {
    /**
     * Starts as ErrorState until something assigns a real state.
     */
    @JvmField
    var scanState: LoadState = ErrorState.instance
    val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField
    val resultLiveData = SingleLiveEvent()

    override fun createState(): LoadState {
        return scanState
    }

    fun submitQrData(qrData: String) {
        val request = QRExternalSystemDataRequest(qrData)
        // Each scan opens its own request; overlapping scans can race, with results posted in
        // completion order.
        val disposable = networkRepository.apiService
            .requestQrData(networkRepository.prefRepository.token, AppRepository.deviceName(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .subscribe(
                { response -> resultLiveData.postValue(ScanSuccess(response)) },
                { throwable -> resultLiveData.postValue(ScanError(throwable.message ?: "", null, status = false)) }
            )
        // Kept so the request can be disposed along with the other subscriptions in disposables.
        disposables.add(disposable)
    }

    /** Runs [action] (ActionDispatcher kind 12 opens the problem form for the scanned object). */
    fun launch(action: () -> Any?) {
        action()
    }

    fun setLoading(loading: Boolean) {
        // postValue works from any thread, but several posts before the main thread runs keep only
        // the last.
        loadingLiveData.postValue(loading)
    }
}
