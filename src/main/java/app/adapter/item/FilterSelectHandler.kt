/*
 * Acts as a callback with two modes, fixed by which public constructor is used. The private
 * constructor stores kind, so the co-author constructor always makes kind 0 and the view-model
 * constructor always makes kind 1. Kind 0 binds a co-author row by handing the holder a
 * CoAuthorBinder. Kind 1 takes a pair of a list and Filters, updates MapObjectViewModel state, and
 * passes the list on to the callback.
 */
package app.adapter.item

import app.avatar.AvatarDialogAction
import app.mapobjects.MapObjectViewModel
import app.ui.DefaultConfigMode
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.weltevik.managetogether.core.models.Filters
import com.weltevik.managetogether.core.models.ReportCoAuthors

internal class FilterSelectHandler private constructor(
    private val kind: Int,
    private val showLoading: Boolean,
    private val target: Any?,
    private val callback: Any?,
) : (Any?) -> Unit {

    constructor(
        coAuthors: ArrayList<ReportCoAuthors?>?,
        showLoading: Boolean,
        onClick: AvatarDialogAction,
    ) : this(0, showLoading, coAuthors, onClick)

    constructor(
        showLoading: Boolean,
        viewModel: MapObjectViewModel,
        callback: Function1<*, *>,
    ) : this(1, showLoading, viewModel, callback)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> with(p1 as AdapterDelegateViewBindingViewHolder<*, *>) {
                // showLoading is passed on as CoAuthorBinder's editable flag.
                bind(CoAuthorBinder(this, target as ArrayList<ReportCoAuthors?>?, showLoading, callback as AvatarDialogAction))
            }
            else -> {
                val viewModel = target as MapObjectViewModel
                val result = p1 as Pair<List<*>, Filters>
                if (showLoading) {
                    viewModel.refreshSignal.postValue(DefaultConfigMode.SECOND)
                }
                if (result.first.isNotEmpty()) {
                    // This assigns value directly instead of posting, so LiveData requires this
                    // call to run on the main thread.
                    viewModel.loadingState.value = true
                }
                val filters = viewModel.filters
                // The name is filled in only while catId is -1, and only from a category whose id
                // is also -1. If there is none, catName is left as it was.
                if (filters.catId == -1) {
                    result.second.categories.find { f -> f.id == filters.catId }?.name?.let {
                        filters.catName = it
                    }
                }
                (callback as (Any?) -> Any?).invoke(result.first)
            }
        }
    }
}
