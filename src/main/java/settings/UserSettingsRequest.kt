package settings

import app.cabinet.CabinetSettingsViewModel
import app.repository.AppRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Saves one cabinet setting (SearchCallbackHandler 4/5): [kind] 2 the mailing setting, 1 the push
 * setting. The server's message goes to [onResult]; a failed request passes null.
 */
class UserSettingsRequest(
    private val viewModel: CabinetSettingsViewModel,
    private val typeId: Int,
    private val userVal: Int,
    private val onResult: (Any?) -> Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val repository = viewModel.networkRepository
        val token = repository.prefRepository.token
        val request = if (kind == 2) {
            repository.apiService.setMailingSettings(typeId, userVal, token, AppRepository.deviceName())
        } else {
            repository.apiService.setPushSettings(typeId, userVal, token, AppRepository.deviceName())
        }
        viewModel.addDisposable(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResult(it.message) }, { onResult(null) })
        )
    }
}
