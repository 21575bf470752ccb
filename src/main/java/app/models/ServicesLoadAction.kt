package app.models

import adapters.LambdaConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.repository.AppRepository
import services.ServicesAdapter

// Действия без аргументов, выбираемые по actionId
class ServicesLoadAction(@JvmField val fragment: DigitalAccountFragment, @JvmField val actionId: Int) : () -> Any {
    /**
     * Action 0 and 1 return Unit; any other actionId builds and returns a new ServicesAdapter that
     * opens systems through click action 1.
     */
    override fun invoke(): Any {
        return when (actionId) {
            0 -> {
                fragment.requestCameraPermission()
                Unit
            }
            1 -> {
                val viewModel = fragment.viewModel3
                val repository = viewModel.networkRepository
                // Card loading reports progress and results through view model callbacks 2 to 4,
                // and action 0 runs whether it ends in success, error or disposal.
                val disposable = repository.apiService
                    .getPersonalCard(repository.prefRepository.token, AppRepository.deviceName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(LambdaConsumer(ViewModelCallback(viewModel, 2), 6))
                    .doFinally(ViewModelAction(viewModel, 0))
                    .subscribe(
                        LambdaConsumer(ViewModelCallback(viewModel, 3), 8),
                        LambdaConsumer(ViewModelCallback(viewModel, 4), 9)
                    )
                // Adding to the composite disposable ties the request's lifetime to the view
                // model.
                viewModel.compositeDisposable.add(disposable)
                Unit
            }
            else -> {
                val context = fragment.requireContext()
                ServicesAdapter(context, null, ServicesClickAction(fragment, 1))
            }
        }
    }
}
