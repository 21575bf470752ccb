package app.ideas

import app.dates.DatesViewModel
import app.dates.IdeaResponseHandler

/**
 * The idea form's request steps, as IdeaResponseHandler handles them: kind 0 on subscribe (the
 * session state), kind 1 the save response (message or error state).
 */
class IdeaEventHandler(private val viewModel: DatesViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = IdeaResponseHandler(kind, viewModel).invoke(value)
}
