package app.dates

import app.repository.AppRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * A request of the direction screen; kind 1 rates (likes or unlikes) the group [id]: on success the
 * group id goes to emptySubject, which flips the group's like on the screen.
 */
class RequestAction(private val viewModel: DatesViewModel, private val id: Int, private val kind: Int) : () -> Unit {

    override fun invoke() {
        if (kind != 1) return
        val repository = viewModel.networkRepository
        viewModel.addDisposable(repository.apiService.setGroupLike(hashMapOf("group_id" to id), repository.prefRepository.token, AppRepository.deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewModel.dataListLiveData.value = SessionState(true) }
            .doFinally { viewModel.dataListLiveData.value = SessionState(false) }
            .subscribe({ viewModel.emptySubject.value = id }, { throwable -> Timber.e(throwable) }))
    }
}
