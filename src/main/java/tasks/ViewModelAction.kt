package tasks

import app.koin.modules.MapViewModel
import app.lambda.ActionDispatcher

/** A map screen's action for an authorized user (kind 8: a new problem report), as ActionDispatcher runs it. */
class ViewModelAction(private val viewModel: MapViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ActionDispatcher(viewModel, kind).invoke()
    }
}
