package app.information

import app.lanvonia.MapPlacesViewModel
import app.repository.AppRepository
import com.weltevik.managetogether.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Sends the eco action's form (kind 1): the contact fields, the comment and the chosen inventory.
 * The progress shows while it runs; success sets sendSuccess, a failure goes to sendErrors, and
 * formMessage tells the user which.
 */
class FormRequestLambda(
    private val viewModel: MapPlacesViewModel,
    private val ecoId: String,
    private val name: String,
    private val phone: String,
    private val email: String,
    private val info: String,
    private val inventoryIds: List<Int>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val repository = viewModel.networkRepository
        val data = hashMapOf<String, Any>(
            "name" to name, "phone" to phone, "email" to email, "info" to info, "inventory" to inventoryIds
        )
        viewModel.addDisposable(
            repository.apiService.sendEcoForm(ecoId, data, repository.prefRepository.token, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.progressLiveData.value = true }
                .doFinally { viewModel.progressLiveData.value = false }
                .subscribe({
                    viewModel.sendSuccess.value = it.status
                    viewModel.formMessage.value = viewModel.context.getString(if (it.status) R.string.eco_form_sent else R.string.eco_form_not_sent)
                }, {
                    viewModel.sendErrors.value = it
                    viewModel.formMessage.value = viewModel.context.getString(R.string.eco_form_not_sent)
                })
        )
    }
}
