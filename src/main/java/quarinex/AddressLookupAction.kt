/*
 * Looks up the address at a map point through the Yandex geocoder, using the API key stored in the
 * preferences. The request runs on an IO thread and delivers on the main thread. The mapped result
 * goes to a dismiss handler and any failure goes to an error handler. The view model keeps the
 * subscription.
 */
package quarinex

import app.callbacks.CallbackAction
import app.errors.ErrorHandler
import app.photos.DismissHandler
import com.yandex.mapkit.geometry.Point
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * When isAdditional is true the lookup asks for the "house" kind; otherwise null is passed for it.
 */
class AddressLookupAction(private val state:AuthViewModel, private val point: Point, private val isAdditional:Boolean)
    :Function0<Unit> {

    /**
     * If the callback action returns null, the !! in map throws, and the error handler gets that
     * failure instead of the dismiss handler.
     */
    override fun invoke() {
        val apiKey= state.networkRepository.prefRepository.preferences.getString("yandexGEOApiKey", "") ?: ""

        // the geocoder expects "longitude,latitude"
        val disposable = state.networkRepository.apiService.getYandexGeocode(apiKey, point.longitude.toString()+","+
                point.latitude.toString(),1, if(isAdditional) "house" else null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { CallbackAction(state.networkRepository, 3, isAdditional).invoke(it)!! }
            .doFinally(AuthFinallyAction(state, 0))
            .subscribe(DismissHandler(21, state, point), ErrorHandler(26))
        state.addDisposable(disposable)
    }

}
