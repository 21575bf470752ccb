package feed

import app.drafts.adapter.DraftViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Success end of deleting the draft [draftId] (kind 2): the drafts list is loaded anew, so the
 * deleted draft leaves it.
 */
class RetryPolicy(private val draftId: Int, private val kind: Int, private val viewModel: DraftViewModel) : Consumer<Any> {
    override fun accept(response: Any) {
        viewModel.invalidateDataSource()
    }
}
