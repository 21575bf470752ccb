package app.messages2

import app.problem.ProblemFormViewModel
import app.repository.AppRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The theme search of the problem form (kind 3): categories and themes whose title matches
 * [params] ("phrase"). The form shows its progress meanwhile; [onResult] gets the found items, or
 * an empty list when the request fails.
 */
class LoadedResult(
    private val viewModel: ProblemFormViewModel,
    private val params: HashMap<String, String>,
    private val onResult: (Any?) -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val repository = viewModel.networkRepository
        viewModel.addDisposable(
            repository.apiService.getCategoriesByTitle(params, repository.prefRepository.token, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.showLoading() }
                .doFinally { viewModel.showContent() }
                .subscribe({ onResult(it.data.orEmpty()) }, { onResult(emptyList<Any>()) })
        )
    }
}
