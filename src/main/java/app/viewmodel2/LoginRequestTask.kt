package app.viewmodel2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

// Kind 0 registers the push token, any other kind sends the email request.
class LoginRequestTask(
    private val viewModel: AuthViewModel,
    private val message: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() { when (kind) { 0 -> { val viewModel = viewModel; val message = message;
            // Token registration keeps its disposable in the view model, so it is disposed with
            // it.
            viewModel.addDisposable(viewModel.networkRepository.registerDevice(message)
                .subscribe(FlagResetTask(viewModel, 1),
                    LoginViewModelHandler(viewModel, 4)::invoke))
        }
        else -> { val viewModel = viewModel; val message = message;
            // The request runs on the io scheduler and delivers on the main thread, because the
            // handlers set LiveData values.
            // The account host's client id and secret are not in the tree; null fields are left
            // out of the form.
            viewModel.addDisposable(viewModel.networkRepository.apiService.resetPassword(message, null, null)
                .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
                .doOnSubscribe(LoginViewModelHandler(viewModel, 5)::invoke)
                // What ResponseObserver tag 0 does: the status goes to statusLiveData, errors are
                // logged; FlagResetTask mode 2 hides the progress when the request ends.
                .doFinally(FlagResetTask(viewModel, 2))
                .subscribe({ viewModel.statusLiveData.value = it.status }, { Timber.e(it) })) } } }
}
