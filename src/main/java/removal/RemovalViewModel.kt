package removal

import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import io.reactivex.rxjava3.core.Completable

/**
 * Removes one of the user's personal QR codes by its hash.
 */
class RemovalViewModel(val repository: RemovalRepository) : BaseViewModel() {

    private val state = ConfigHolder()

    override fun createState(): ConfigHolder = state
}

/** The removal request of [networkRepository]'s API. */
class RemovalRepository(val networkRepository: AppRepository) {
    fun remove(hash: String): Completable =
        networkRepository.apiService.removePersonalQr(hash, networkRepository.prefRepository.token, AppRepository.deviceName())
            .ignoreElement()
}
