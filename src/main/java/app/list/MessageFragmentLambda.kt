/*
 * Routes the fragment's callbacks through one function object chosen by kind. Kind 0 handles the
 * button tap, kind 1 an item tap, kind 2 a load-state pair, kind 3 a new PagedList, and every
 * other kind a nullable PersonalCardUser that produces the unauthorized message. Each branch casts
 * p1 to the type its caller delivers, so pairing a kind with the wrong value throws
 * ClassCastException. Every branch returns Unit.
 */
package app.list

import android.view.View
import androidx.paging.PagedList
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.MapIconFactory
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.PersonalCardUser
import fragments.showMessage
import messages.DialogCallback
import screens.CommentDetailScreen
import tasks.ViewModelAction
import app.ui.views.ViewUtils.setVisible

class MessageFragmentLambda(private val fragment: MessageListFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as View
            val value = fragment.parentViewModel
            value.runIfAuthorized(ViewModelAction(value, 8))
            Unit
        }
        1 -> {
            val it = p1 as MessageWrapper
            with(fragment) {
                // A wrapper without comment_number opens no detail screen, and the user gets the
                // comment_not_sent notice instead.
                if (it.parentMessage.comment_number != null) {
                    parentViewModel.hasMore = true
                    val viewModel = listViewModel
                    // The list view model's requestId is copied into the wrapper before the
                    // wrapper is handed to CommentDetailScreen.
                    it.requestId = viewModel.requestId
                    viewModel.router.navigate(CommentDetailScreen(it))
                } else {
                    MapIconFactory.showNoticeDialog(
                        requireActivity(), childFragmentManager,
                        getString(R.string.comment_not_sent), true, DialogCallback(6)
                    )
                }
            }
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val body = p1 as Pair<LoadState, Int>
            with(fragment) {
                val type = body.component1()
                val offset = body.component2()
                // Every load state ends the swipe-refresh spinner, whatever branch follows.
                binding.panel.swipeRefresh.isRefreshing = false
                // Only offset 1 changes the list's own visibility. For example,
                // (AlternateConfigMode, 1) hides the list behind the progress bar, while
                // (AlternateConfigMode, 2) shows the progress bar and leaves the loaded rows
                // visible.
                if (type == AlternateConfigMode) {
                    setVisible(binding.panel.progressBar, true, false)
                    setVisible(binding.panel.emptyText, false, false)
                    if (offset == 1) setVisible(binding.panel.recyclerView, false, false)
                } else if (type == DefaultConfigMode.SECOND || type == NetErrorConfigMode) {
                    setVisible(binding.panel.progressBar, false, false)
                    setVisible(binding.panel.emptyText, false, false)
                    if (offset == 1) setVisible(binding.panel.recyclerView, true, false)
                } else if (type == EmptyConfigMode) {
                    // An empty page ends the loading; an empty first page shows the empty text.
                    setVisible(binding.panel.progressBar, false, false)
                    if (offset == 1) setVisible(binding.panel.emptyText, true, false)
                }
            }
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val page = p1 as PagedList<MessageWrapper>
            with(fragment) {
                binding.panel.swipeRefresh.isRefreshing = false
                // The adapter diffs the new PagedList against the current one and rebinds only
                // rows that changed.
                listViewAdapter.submitList(page)
            }
            Unit
        }
        else -> {
            // A null model gives a null message and no button label. A button label appears only
            // when showButton is true, and its action is MessageFragmentSupplier kind 1.
            val model = p1 as PersonalCardUser?
            showMessage(
                fragment, fragment.getString(R.string.title_app_unauthorized), model?.message,
                if (model?.showButton == true) fragment.getString(R.string.start_auth) else null,
                MessageFragmentSupplier(fragment, 1)
            )
            Unit
        }
    }
}
