package app.places

import app.koin.modules.MapViewModel
import io.reactivex.rxjava3.functions.Action

/**
 * Runs when a map load ends, either way: the view model's loading ends. [clear] tells whether the
 * load started the map anew; [kind] 2 is the filtered map load.
 */
class PlacesFinishAction(
    val clear: Boolean,
    val viewModel: MapViewModel,
    val kind: Int,
) : Action {
    override fun run() {
        viewModel.finishLoading()
    }
}
