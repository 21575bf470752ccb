/*
 * Sends a scanned code to one of five backend endpoints and reports progress through LiveData.
 * Each submit method builds the same RxJava chain: work runs on the io scheduler and results
 * arrive on the main thread. ResponseHandler kinds handle subscribe, success and error, and a
 * LoadingHideAction kind runs in doFinally. Every subscription is added to the inherited
 * disposables. createState hands BaseViewModel the scanState field, which starts as
 * ErrorState.instance.
 */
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
    @JvmField
    var scanState: LoadState = ErrorState.instance
    /**
     * Holds the progress flag. The fragment's kind 5 handler maps true to a visible progress bar
     * and false to a gone one.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField
    val resultLiveData = SingleLiveEvent()

    override fun createState(): LoadState {
        return scanState
    }

    fun submitQrData(qrData: String) {
        // The raw scanned string is wrapped unchanged. The user token and the device name
        // accompany every call in this class.
        val request = QRExternalSystemDataRequest(qrData)
        // Each chain uses its own ResponseHandler kinds (6, 7 and 8 here) and its own
        // LoadingHideAction kind; no two methods share one.
        val disposable = networkRepository.apiService
            .requestEcoQr(request, networkRepository.prefRepository.token, AppRepository.deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { ResponseHandler(this, 6).invoke(it) }
            .doFinally(LoadingHideAction(this, 2))
            .subscribe({ ResponseHandler(this, 7).invoke(it) }, { ResponseHandler(this, 8).invoke(it) })
        // Kept in disposables so that this subscription can be disposed together with the others.
        disposables.add(disposable)
    }

    /** A code of no resident's system: the external systems' data for it (a link, or a fare to pay). */
    fun submitExternalSystemData(qrData: String) {
        // Here the request body comes after the token and the device name, unlike on the other
        // endpoints.
        disposables.add(
            networkRepository.apiService
                .requestQrData(networkRepository.prefRepository.token, AppRepository.deviceName(), QRExternalSystemDataRequest(qrData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { ResponseHandler(this, 0).invoke(it) }
                .doFinally(LoadingHideAction(this, 0))
                .subscribe({ ResponseHandler(this, 1).invoke(it) }, { ResponseHandler(this, 2).invoke(it) })
        )
    }

    /** An EPOS code: the service it stands for, which opens the EPOS screen. */
    fun submitQrDataEpos(qrData: String) {
        disposables.add(
            networkRepository.apiService
                .requestEposEvent(QRExternalSystemDataRequest(qrData), networkRepository.prefRepository.token, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { ResponseHandler(this, 3).invoke(it) }
                .doFinally(LoadingHideAction(this, 1))
                .subscribe({ ResponseHandler(this, 4).invoke(it) }, { ResponseHandler(this, 5).invoke(it) })
        )
    }

    /** An event's check-in code: the event the resident is checked in to. */
    fun checkInEvent(token: String) {
        // The scanned code is passed as the first argument, ahead of the user token.
        disposables.add(
            networkRepository.apiService
                .checkInEvent(token, networkRepository.prefRepository.token, AppRepository.deviceName(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { ResponseHandler(this, 9).invoke(it) }
                .doFinally(LoadingHideAction(this, 3))
                .subscribe({ ResponseHandler(this, 10).invoke(it) }, { ResponseHandler(this, 11).invoke(it) })
        )
    }

    /** A transport code: the trip paid, shown on the information screen. */
    fun submitQrDataEsop(qrData: String) {
        // The subscribe-time kind is 14, while success and error are 12 and 13, an order unlike
        // the other methods'.
        disposables.add(
            networkRepository.apiService
                .requestTransportTrip(QRExternalSystemDataRequest(qrData), networkRepository.prefRepository.token, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { ResponseHandler(this, 14).invoke(it) }
                .doFinally(LoadingHideAction(this, 4))
                .subscribe({ ResponseHandler(this, 12).invoke(it) }, { ResponseHandler(this, 13).invoke(it) })
        )
    }

    /** Runs [action] (ActionDispatcher kind 12 opens the problem form for the scanned object). */
    fun launch(action: () -> Any?) {
        // Runs the lambda at once on the caller's thread and discards its result.
        action()
    }

    fun setLoading(loading: Boolean) {
        // postValue hands the value to the main thread, so this may be called from any thread. If
        // several values are posted before dispatch, only the last reaches observers.
        loadingLiveData.postValue(loading)
    }
}
