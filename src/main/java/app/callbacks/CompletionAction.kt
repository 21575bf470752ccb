package app.callbacks

import app.lanvonia.MapPlacesViewModel
import io.reactivex.rxjava3.functions.Action

/**
 * The end of a request of a screen, by [kind]: 4 the eco actions map's objects load ended (progress
 * goes; [keepContent] also shows the content again).
 */
class CompletionAction(private val keepContent: Boolean, private val owner: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            4 -> {
                val viewModel = owner as MapPlacesViewModel
                viewModel.onLoadFinished()
                if (keepContent) viewModel.showContent()
            }
        }
    }
}
