/*
 * One callback class whose actionType picks the event it handles: 0 a row click, 1 the filter
 * button, 2 a personal card badge tap, 3 a load state change, and any other type a new page list.
 * The argument is cast to the type that event carries, so each instance must only be wired to its
 * matching source.
 */
package messages

import app.ui.AlternateConfigMode
import app.ui.LoadState
import app.ui.MapIconFactory
import app.ui3.DialogHelper2.showInfoDialog as showDialog
import app.ui.views.ViewUtils.setVisible
import app.screens.EposOrMessageScreen

import androidx.paging.PagedList

import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.PersonalCardUser

internal class MessageListAction(
    private val fragment: MessageListFragment,
    private val actionType: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                val item = p1 as MessageWrapper
                val viewModel1 = fragment.viewModel
                // A message with no comment_number has not been sent, so it only gets a notice
                // instead of opening.
                if (item.parentMessage.comment_number == null) {
                    MapIconFactory.showNoticeDialog(
                        (fragment.requireActivity()),
                        fragment.childFragmentManager,
                        fragment.getString(R.string.message_not_sent),
                        true
                    ) {
                    }
                } else {
                    // Stamps the list's tab index on the item before navigating, so the opened
                    // screen receives it with the message.
                    item.messagePage = viewModel1.pageNumber
                    viewModel1.router.navigateTo(EposOrMessageScreen(item, null))
                }
                Unit
            }

            1 -> {
                val viewModel2: MessageViewModel = fragment.viewModel
                // The filter screen is requested only when runIfAuthorized lets the call through.
                viewModel2.runIfAuthorized { viewModel2.openFilters() }
            }

            2 -> {
                val personalCardUser = p1 as PersonalCardUser?
                showDialog(
                    fragment,
                    fragment.getString(R.string.important),
                    personalCardUser?.message,
                    if (personalCardUser != null) {
                        // The create card button label appears only when the card asks for it, and
                        // the dialog action opens the digital account screen through
                        // FragmentStateProvider type 1.
                        if (personalCardUser.showButton == true) {
                            fragment.getString(R.string.create_card)
                        } else null
                    } else null, { FragmentStateProvider(fragment, 1).invoke() }
                )
                Unit
            }

            3 -> {
                val state = p1 as LoadState
                // Each load state ends a pull-to-refresh, whatever the state.
                fragment.binding.panel.swipeRefresh.isRefreshing = false
                val adapter: MessageListAdapter = fragment.messageAdapter
                // With no rows yet, the state drives the whole screen through handleState; once
                // rows exist, only the small progress bar reflects loading.
                if (adapter.itemCount == 0) {
                    val result = LoadedResult()
                    result.mode = state
                    fragment.handleState(result)
                } else if (state == AlternateConfigMode) {
                    setVisible(fragment.binding.panel.progressBar, true, false)
                } else {
                    setVisible(fragment.binding.panel.progressBar, false, false)
                }
                Unit
            }

            else -> {
                val messages = p1 as PagedList<MessageWrapper>
                fragment.binding.panel.swipeRefresh.isRefreshing = false
                // The adapter diffs the new list against the current one with MessageDiffCallback.
                fragment.messageAdapter.submitList(messages)
                Unit
            }
        }
    }

}
