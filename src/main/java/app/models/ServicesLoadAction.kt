/*
 * Holds zero-argument actions for the digital account fragment, chosen by actionId. Ids 0 and 1
 * run side effects and return Unit. Any other id returns a new ServicesAdapter, so a caller must
 * know which id it holds in order to use the result.
 */
package app.models

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.repository.AppRepository
import services.ServicesAdapter
import com.weltevik.managetogether.core.models.AvailableServiceEnum

// Действия без аргументов, выбираемые по actionId
class ServicesLoadAction(@JvmField val fragment: DigitalAccountFragment, @JvmField val actionId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (actionId) {
            0 -> {
                // Id 0 is the callback that ServicesClickAction passes to the permission dialog
                // when the camera permission is missing.
                fragment.requestCameraPermission()
                Unit
            }
            1 -> {
                val viewModel = fragment.viewModel3
                val repository = viewModel.networkRepository
                // Id 1 asks the API to create a digital card with the stored token and the device
                // name. The call runs on an io thread, results return on the main thread, and the
                // subscription is kept in the view model's disposables.
                val disposable = repository.apiService
                    .createDigitalCard(repository.prefRepository.token, AppRepository.deviceName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { CardResponseHandler(viewModel, 2).invoke(it) }
                    .doFinally(FlagRunner(viewModel, 0))
                    .subscribe(
                        { CardResponseHandler(viewModel, 3).invoke(it) },
                        { CardResponseHandler(viewModel, 4).invoke(it) }
                    )
                viewModel.disposables.add(disposable)
                Unit
            }
            else -> {
                val context = fragment.requireContext()
                // A tap on an item in the returned adapter goes to ServicesClickAction id 1, which
                // opens the tapped system.
                ServicesAdapter(context, false, AvailableServiceEnum.AVAILABLE_SERVICE_WITH_BUTTON, ServicesClickAction(fragment, 1))
            }
        }
    }
}
