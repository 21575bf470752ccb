/*
 * Routes one callback object to several screen reactions: `order` picks the branch, `obj` is cast
 * to the owner that branch expects, and `value` is cast to whatever the caller passes in. The
 * `cancellable` flag gates the main effect in most branches. In one branch it chooses between two
 * effects instead. Every branch except the response-parsing one ends by returning `Unit`. That
 * branch returns a `MapAddress` or `null`.
 */
package app.callbacks

import androidx.appcompat.app.AppCompatDialogFragment
import app.dates.DatesViewModel
import app.dates.SessionState
import app.lanvonia.MapPlacesViewModel
import timber.log.Timber
import app.map2.MapFilterViewModel
import app.mapobjects.MapObjectViewModel
import okhttp3.ResponseBody
import app.repository.AppRepository
import app.screens.LogInNavigation as ScreenFlag
import app.shop2.SettingsPreferences
import app.garlanor.GarlaNorFragment
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.vote.VoteDetailsFragment
import com.weltevik.managetogether.core.models.AddressOnMap
import com.weltevik.managetogether.core.models.MapAddress
import org.json.JSONException
import org.json.JSONObject

/**
 * `obj` must have the type its `order` branch casts to. A mismatch throws `ClassCastException`
 * when `invoke` runs, not when the object is built.
 */
class CallbackAction(private val obj: Any, private val order: Int, private val cancellable: Boolean) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any? {
        when(order){
            0 -> {
                // Only shows progress; with `cancellable` false this branch does nothing.
                val viewModel = obj as GaldaviaViewModel
                if (cancellable) {
                    viewModel.showProgress(true)
                }
            }
            1 -> {
                val fragment = obj as SettingsPreferences
                val dialog = value as AppCompatDialogFragment
                // The dialog is always dismissed first. The owning fragment is dismissed too only
                // when `cancellable` is set.
                dialog.dismiss()
                if (cancellable) {
                    fragment.dismiss()
                }
            }
            2 -> {
                val fragment = obj as GarlaNorFragment
                val dialog = value as AppCompatDialogFragment
                dialog.dismiss()
                if (cancellable) {
                    // When `cancellable` is set, closing the dialog also navigates back from this
                    // fragment.
                    fragment.navigator().back()
                }
            }
            3 -> {
                // Reads the first geocoder result: its name, coordinates and full address text
                (obj as AppRepository).run {
                    // `string()` consumes the body, so the response is read exactly once here.
                    val response =
                        (value as ResponseBody).string()
                    var description = ""
                    var coordinates: List<String> = listOf()
                    var name = ""
                    try {
                        val geoObjects = JSONObject(response)
                            .getJSONObject("response")
                            .getJSONObject("GeoObjectCollection")
                            .getJSONArray("featureMember")
                        // An empty result list with `cancellable` set ends `invoke` with `null`
                        // instead of an address. Because `run` is inline, this `return` leaves
                        // `invoke` itself.
                        if (geoObjects.length() == 0 && cancellable)
                            return null

                        val geoObject = geoObjects.getJSONObject(0).getJSONObject("GeoObject")

                        name = removeAddressPrefixes(geoObject.get("name").toString())
                        // `pos` holds two numbers separated by a space. For example, "37.62 55.75"
                        // splits into ["37.62", "55.75"], which become the first and second
                        // coordinate below.
                        coordinates = geoObject.getJSONObject("Point").get("pos").toString().split(" ")
                        description = removeAddressPrefixes(
                            geoObject.getJSONObject("metaDataProperty")
                                .getJSONObject("GeocoderMetaData")
                                .get("text")
                                .toString()
                        )
                    } catch (e: JSONException) {
                        // JSON errors are logged rather than rethrown.
                        Timber.e(e)
                    }

                    // Returns from `invoke`, skipping the trailing `Unit`. A coordinate string
                    // that is not a number becomes 0.0.
                    return MapAddress(
                        AddressOnMap(
                            name,
                            coordinates[0].toDoubleOrNull() ?: 0.0,
                            coordinates[1].toDoubleOrNull() ?: 0.0
                        ),
                        description
                    )
                }
            }
            4 -> {
                val viewModel = obj as MapFilterViewModel
                if (cancellable) {
                    // `postValue` may be called off the main thread. The state is posted only when
                    // `cancellable` is set.
                    viewModel.stateLiveData3.postValue(
                        AlternateConfigMode)
                }
            }
            5 -> {
                val viewModel = obj as MapObjectViewModel
                val error = value as Throwable
                if (cancellable) {
                    viewModel.refreshSignal.postValue(
                        DefaultConfigMode.SECOND)
                }

                // The error is logged whether or not the refresh signal was posted.
                Timber.e(error)
            }
            6 -> {
                val fragment = obj as VoteDetailsFragment
                val dialog = value as AppCompatDialogFragment
                // `cancellable` chooses between navigating to `ScreenFlag(true)` and calling
                // `onDialogClosed`. The dialog is dismissed afterwards in both cases.
                if (cancellable) {
                    fragment.viewModel.router().navigateTo(ScreenFlag(true))
                } else {
                    fragment.viewModel.onDialogClosed()
                }
                dialog.dismiss()
            }
            7 -> {
                val viewModel = obj as MapPlacesViewModel
                if (cancellable) {
                    viewModel.showContent()
                }
            }
            else -> {
                // Any `order` outside 0..7 lands here, so `obj` must then be a `DatesViewModel`.
                val viewModel = obj as DatesViewModel
                if (cancellable) {
                    // The new state is stored first so `applyState` receives the same instance the
                    // view model now holds.
                    viewModel.state = SessionState(true)

                    viewModel.applyState(viewModel.state)
                }
            }
        }
        return Unit
    }
}
