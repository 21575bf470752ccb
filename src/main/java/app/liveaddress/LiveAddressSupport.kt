package app.liveaddress

import app.repository.AppRepository
import app.screens.DetailScreen
import com.weltevik.managetogether.core.models.CompanyStatus
import com.weltevik.managetogether.core.models.GaldaviaUser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import quarinex.AuthViewModel
import quarinex.ErrorState
import quarinex.LoadingUiState
import quarinex.UserRegistrationState

/** The pass details screen of the user with the chosen live address. */
fun DetailScreen(userGaldavia: GaldaviaUser) = DetailScreen(userGaldavia, 4)

/** The status code of a registration (1: the address was accepted). */
val CompanyStatus.code: Int get() = status_id

/** The status text of a registration. */
val CompanyStatus.message: String get() = status

/**
 * Sends the chosen live address (galdavia/settings/set_address); the screen state shows the
 * request running, then the registration result or the failure.
 */
fun AuthViewModel.checkAddress(address: String, lat: Double, lng: Double) {
    val body = hashMapOf<String, Any>("address" to address, "lat" to lat, "lng" to lng)
    addDisposable(networkRepository.apiService.setGaldaviaAddress(body, preferences.token, AppRepository.deviceName())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { setState(LoadingUiState(true)) }
        .doFinally { setState(LoadingUiState(false)) }
        .subscribe({ setState(UserRegistrationState(it.data)) }, { setState(ErrorState(it.message ?: "")) }))
}

/** Looks up the address at [point] (the geocoder; a house number when [isAdditional]). */
fun AuthViewModel.requestAddress(point: com.yandex.mapkit.geometry.Point, isAdditional: Boolean) =
    quarinex.AddressLookupAction(this, point, isAdditional).invoke()
