package app.paging

import android.content.Context
import app.repository.AppRepository
import app.ui.RequestFactory

/**
 * The shop orders' paging view model as the DI module builds it, with the event bus and the
 * context; [loadState] is the list's last load state (EmptyBoundaryCallback sets it when no order
 * came at all).
 */
class CommentRepository(
    val requestFactory: RequestFactory,
    repository: AppRepository,
    val context: Context,
) : ShopOrdersViewModel(repository) {
    @JvmField var loadState: Any? = null

    /** The list's load state changed to [state]. */
    fun onLoadStateChanged(state: Any?) {
        loadState = state
    }
}

/** The shop orders page, under the name the view-model resolver gives it. */
typealias CommentFragment = ShopOrdersFragment
