package app.drafts.adapter

import app.ui.Loading

/** Start of a drafts request (kind 2): the drafts screen shows its loading state. */
class DraftStateHandler(private val viewModel: DraftViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(subscription: Any?) {
        viewModel.loadingState.postValue(Loading)
    }
}
