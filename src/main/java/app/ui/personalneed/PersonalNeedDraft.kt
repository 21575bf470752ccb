package app.ui.personalneed

import app.drafts.state.DraftsViewModel
import app.drafts.state.ResponseHandler
import app.repository.AppRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Asks for a personal-need pass on [date] ("yyyy-MM-dd HH:mm:ss") for the reason [reasonId], with or
 * without a [suburban] trip: the pass request's endpoint (galdavia/create) with a JSON body, as
 * [DraftsViewModel.sendProblem] does with form fields. ResponseHandler 1 shows the loading, 2 opens
 * the new pass's QR.
 */
fun DraftsViewModel.createDraft(date: String, suburban: Boolean, reasonId: Int) {
    val data = hashMapOf<String, Any>("date" to date, "suburban_trip" to if (suburban) 1 else 0, "reason_id" to reasonId)
    addDisposable(
        repository.apiService.createGaldaviaByMap(data, repository.prefRepository.token, AppRepository.deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { ResponseHandler(this, 1).invoke(it) }
            .doOnTerminate { setLoading(false) }
            .subscribe({ ResponseHandler(this, 2).invoke(it) }, { ResponseHandler(this, 8).invoke(it) })
    )
}
