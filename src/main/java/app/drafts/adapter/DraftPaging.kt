package app.drafts.adapter

import androidx.paging.DataSource
import androidx.paging.PagedList

/** Makes a fresh [DraftPageSource] for each paged list the drafts screen builds. */
class ClickAction(private val viewModel: DraftViewModel) : DataSource.Factory<Any, Any>() {
    override fun create(): DataSource<Any, Any> = DraftPageSource(viewModel)
}

/** Tells the drafts screen whether the list is empty once paging has loaded its first page. */
class MapSearchAction(private val viewModel: DraftViewModel) : PagedList.BoundaryCallback<Any>() {
    override fun onZeroItemsLoaded() {
        viewModel.refreshTrigger.postValue(true)
    }
}

/**
 * Bus events for the drafts list; kind 0: a draft changed elsewhere (saved or sent), so the list
 * loads again.
 */
class ClickCallback(private val viewModel: DraftViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            else -> viewModel.refresh()
        }
    }
}
