package zalrovel

import app.drafts.adapter.DraftListFragment
import app.home.MainViewModel
import app.problemform.ProblemAddressFragment
import app.viewmodel.getViewModel
import com.yandex.mapkit.geometry.Point

// The names DelegatingCallback reads on its screens, for the members those screens hold.

/** The point the address map is centred on (its target). */
internal var ProblemAddressFragment.latitude: Double
    get() = targetLatitude
    set(value) { targetLatitude = value }

internal var ProblemAddressFragment.longitude: Double
    get() = targetLongitude
    set(value) { targetLongitude = value }

/** Moves the address map to the chosen point at the chosen zoom. */
internal fun ProblemAddressFragment.updateSelectedLocation() =
    moveCamera(Point(targetLatitude, targetLongitude), zoom)

/** The main screen's view model, shared with the activity (its refreshEvent reloads the home data). */
internal val DraftListFragment.mainViewModel: MainViewModel
    get() = getViewModel({ requireActivity() }, MainViewModel::class, null)

/** Loads the drafts list again. */
internal fun app.drafts.adapter.DraftViewModel.reload() = refresh()
