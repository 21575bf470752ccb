package app.viewmodel2

import app.vote.CallbackAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// Kind 0 registers the push token, any other kind sends the email request.
class LoginRequestTask(
    private val viewModel: LogInViewModel,
    private val message: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() { when (kind) { 0 -> { val viewModel = viewModel; val message = message;
            // Token registration keeps its disposable in the view model, so it is disposed with
            // it.
            viewModel.addDisposable(viewModel.networkRepository.registerDevice(message)
                .subscribe(FlagResetTask(viewModel, 1),
                    CallbackAdapter(LoginViewModelHandler(viewModel, 4), 7)))
        }
        else -> { val viewModel = viewModel; val message = message;
            // The request runs on the io scheduler and delivers on the main thread, because the
            // handlers set LiveData values.
            viewModel.disposables.add(viewModel.networkRepository.requestPasswordReset(message)
                .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
                .doOnSubscribe(CallbackAdapter(LoginViewModelHandler(viewModel, 5), 8))
                .subscribe(ResponseObserver(viewModel, 0), FlagResetTask(viewModel, 2))) } } }
}
