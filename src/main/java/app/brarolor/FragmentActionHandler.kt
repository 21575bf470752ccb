/*
 * Routes the list screen's events to one of four reactions, chosen by kind when the handler is
 * built. Kind 0 opens the details sheet, 1 shows the personal-card dialog, 2 toggles the views
 * from a load state, and every other kind submits a paged list. Each payload is cast without a
 * check, so a payload of the wrong type throws ClassCastException. Kinds 2 and up read
 * fragment.binding and listViewAdapter, so they must only run once the fragment's view and adapter
 * exist.
 */
package app.brarolor

import androidx.paging.PagedList
import app.telraro.EcoActionDetailsSheet
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.views.ViewUtils
import app.ui3.DialogHelper2
import app.vote.ui.ComponentSupplier
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.EcoAction
import com.weltevik.managetogether.core.models.PersonalCardUser

// kind 0: open action details, 1: personal card dialog, 2: load state, else: submit the paged list
class FragmentActionHandler(private val fragment: LanvoNiaFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val action = it as EcoAction
                // The action id is passed to the sheet as a string. The sheet is shown in the
                // fragment's child fragment manager under a fixed tag.
                val langFragment = EcoActionDetailsSheet.newInstance(action.id.toString())
                langFragment.show(fragment.childFragmentManager, "EventDetailFragment")
            }
            1 -> {
                // The cast is nullable because the adapter forwards a possibly null personalCard.
                // A null card gives the dialog no message and no call-manager button.
                val card = it as PersonalCardUser?
                fragment.let { frag ->
                    DialogHelper2.show(
                        frag,
                        fragment.getString(R.string.platform_activation),
                        card?.message,
                        if (card?.showButton ?: false) fragment.getString(R.string.str_call_manager) else null,
                        ComponentSupplier(frag, 5)
                    )
                }
            }
            2 -> {
                // The payload is a pair: a mode in first and a load type in second. The cast to
                // Int throws if second is anything else.
                val item = it as Pair<*, *>
                // Every load-state update stops the refresh spinner, whatever its load type.
                fragment.binding.swipeRefresh.isRefreshing = false
                val loadType = item.second as Int
                // Only the first page switches between progress and list
                if (loadType == 1) {
                    // A mode matching neither branch leaves all three views as they are.
                    when (item.first) {
                        AlternateConfigMode -> {
                            // While loading, only the progress bar is visible.
                            ViewUtils.setVisible(fragment.binding.progressBar, true, false)
                            ViewUtils.setVisible(fragment.binding.messageView, false, false)
                            ViewUtils.setVisible(fragment.binding.recyclerView, false, false)
                        }
                        DefaultConfigMode.SECOND -> {
                            // Once loaded, only the list is visible. The message view stays hidden
                            // in both branches.
                            ViewUtils.setVisible(fragment.binding.progressBar, false, false)
                            ViewUtils.setVisible(fragment.binding.messageView, false, false)
                            ViewUtils.setVisible(fragment.binding.recyclerView, true, false)
                        }
                    }
                }
            }
            else -> {
                // A new list also ends a pull-to-refresh.
                fragment.binding.swipeRefresh.isRefreshing = false
                val pagedList = it as PagedList<EcoAction>
                // The adapter diffs the new list against the current one using DIFF_CALLBACK.
                fragment.listViewAdapter.submitList(pagedList)
            }
        }
    }
}
