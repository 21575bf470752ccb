/*
 * Acts as one LiveData observer type for the direction screen; the constructor's selector decides
 * how each value is cast and applied to DirectionFragment. Selector 0 handles screen events by
 * showing or dismissing the session dialog, or by opening a message or error dialog. Selector 1
 * hands a direction response to applyStage, 2 gives a paged idea list to ideasAdapter, and 3 fills
 * the stage description and the voting groups and sorts them by the checked radio button.
 * Selectors 4 and 5 flip the liked state of one idea or one group and redraw that row. Any other
 * selector shows a dialog chosen by the Int in a message pair.
 */
package app.direction

import androidx.lifecycle.Observer
import androidx.paging.PagedList

import galdavia.organization2.CommonCallback
import app.ui.mask.ComparatorByField
import app.dates.DirectionEvent
import app.dates.ErrorState
import app.dates.MessageState
import app.dates.NoneEvent
import app.dates.SessionState
import app.extensions.setVisibleOrGone
import app.ui.MapIconFactory
import app.ui.adapter.ComponentFactory

import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DirectionIdea
import com.weltevik.managetogether.core.models.DirectionResponse

class DirectionObserver(
    val directionFragment: DirectionFragment,
    val i: Int
) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        when (i) {
            0 -> {
                // Each selector assumes one value type, so an observer attached to the wrong
                // source throws ClassCastException on its first value.
                val event = result as DirectionEvent
                when (event) {
                    is SessionState -> {
                        if (event.active) {
                            val context = directionFragment.requireContext()
                            directionFragment.showDialog(context)
                        } else {
                            directionFragment.dismissDialog()
                        }
                    }
                    is NoneEvent -> {
                    }
                    is MessageState -> {
                        // The dialog's action is DirectionActionLambda selector 2, which dismisses
                        // the dialog, posts RefreshEvent and invalidates the idea list.
                        MapIconFactory.showDirectionMessageDialog(
                            directionFragment.requireActivity(),
                            directionFragment.getChildFragmentManager(),
                            true,
                            event.message,
                            DirectionActionLambda(directionFragment, 2)
                        )
                    }
                    is ErrorState -> {
                        MapIconFactory.showMessageDialog(
                            directionFragment.requireActivity(),
                            directionFragment.getChildFragmentManager(),
                            false,
                            event.message,
                            ComponentFactory(8)
                        )
                    }
                }
            }
            1 -> {
                val direction = result as DirectionResponse
                directionFragment.applyStage(direction)
            }
            2 -> {
                val input = result as PagedList<DirectionIdea>
                // submitList makes the adapter compare the new paged list with the current one
                // using DirectionIdeaDiffCallback.
                directionFragment.ideasAdapter.submitList(input)
            }
            3 -> {
                val direction = result as DirectionResponse
                val text = direction.getText()
                val tvText = directionFragment.getIdeaBinding().stageLayout.roomsDescr
                // Null text hides the description view without clearing it, so the old text
                // returns only if a later stage supplies new text.
                if (text != null) {
                    tvText.text = text
                    tvText.setVisibleOrGone(true, false)
                } else {
                    tvText.setVisibleOrGone(false, false)
                }
                val ideasVoteAdapter = directionFragment.ideasVoteAdapter
                val groups = direction.getGroups()
                // The group list is replaced in place before sorting. When a sort radio is
                // checked, notifyDataSetChanged runs twice.
                ideasVoteAdapter.group.clear()
                ideasVoteAdapter.group.addAll(groups)
                ideasVoteAdapter.notifyDataSetChanged()
                val rgSort = directionFragment.getIdeaBinding().stageLayout.skillsConstr
                // With no radio checked, checkedRadioButtonId is -1 and the groups keep the order
                // returned by getGroups().
                when (rgSort.checkedRadioButtonId) {
                    R.id.radioActual -> {
                        val sortAdapter = directionFragment.ideasVoteAdapter
                        // sortedWith returns a new list, so the result is copied back into the
                        // adapter's own group list.
                        val sorted = sortAdapter.group.sortedWith(ComparatorByField(9))
                        sortAdapter.group.clear()
                        sortAdapter.group.addAll(sorted)
                        sortAdapter.notifyDataSetChanged()
                    }
                    R.id.radioPopular -> {
                        val sortAdapter = directionFragment.ideasVoteAdapter
                        val sorted = sortAdapter.group.sortedWith(ComparatorByField(10))
                        sortAdapter.group.clear()
                        sortAdapter.group.addAll(sorted)
                        sortAdapter.notifyDataSetChanged()
                    }
                }
            }
            4 -> {
                // The position must refer to a loaded item. A null placeholder makes the non-null
                // cast throw.
                val position = result as Int
                val ideaAdapter = directionFragment.ideasAdapter
                val idea = ideaAdapter.getItem(position) as DirectionIdea
                // The new flag is the negation of the current one, so two calls restore the
                // original state. notifyItemChanged then rebinds only this row, which recomputes
                // its checked state and tint.
                idea.setLiked(!idea.isSignUserRate)
                ideaAdapter.notifyItemChanged(position)
            }
            5 -> {
                // This value is a group ID, not a position. If no group matches, nothing changes
                // and no row is redrawn.
                val ideaId = result as Int
                val ideaAdapter = directionFragment.ideasVoteAdapter
                val idea = ideaAdapter.group.firstOrNull { it.getGroupId() == ideaId }
                if (idea != null) {
                    idea.applyLike(!idea.isSignUserRate())
                    // The index is found by the same ID, so it points at the group just toggled.
                    // With duplicate IDs, both searches hit the first match.
                    val position = ideaAdapter.group.indexOfFirst { it.getGroupId() == ideaId }
                    ideaAdapter.notifyItemChanged(position)
                }
            }
            else -> {
                // The cast only checks that the value is a Pair, so a wrong element type fails
                // later. The second element chooses the dialog: 0 shows a dialog with a cancel
                // button and ViewModelLambda selector 2 among its callbacks, 1 shows a notice
                // dialog, and any other value shows nothing.
                val entity = result as Pair<String, Int>
                val message = entity.first
                when (entity.second) {
                    0 -> {
                        val negativeButton = directionFragment.getString(R.string.cancel)
                        MapIconFactory.showDialogWithButtons(
                            directionFragment.requireActivity(),
                            directionFragment.getChildFragmentManager(),
                            message,
                            null,
                            negativeButton,
                            CommonCallback(1),
                            ViewModelLambda(directionFragment, 2)
                        )
                    }
                    1 -> MapIconFactory.showNoticeDialog(
                        directionFragment.requireActivity(),
                        directionFragment.getChildFragmentManager(),
                        message,
                        true,
                        CommonCallback(2)
                    )
                }
            }
        }
    }
}
