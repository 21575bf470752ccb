/*
 * Acts as one click callback for MelmeTraFragment, with kind choosing the action. Kind 0 opens the
 * clicked vote's detail through the view model, kind 1 shows a message dialog from the
 * vote_right_dialog strings, and any other kind opens the host activity's drawer.
 */
package app.vote2

import app.ui3.DialogHelper2
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MelmeTraModel
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity

class VoteActionHandler(private val fragment: MelmeTraFragment, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // An unchecked cast: kind 0 must only be used where the value is a MelmeTraModel,
                // such as the adapter click listener.
                val vote = value as MelmeTraModel
                // A model with no vote, or a vote with no data, does nothing.
                vote.vote?.data?.let { votingCard ->
                    fragment.viewModel.jigsawDetailFragment(votingCard)
                }
            }

            1 -> {
                DialogHelper2.showMessage(
                    fragment,
                    fragment.getString(R.string.vote_right_dialog_title),
                    fragment.getString(R.string.vote_right_dialog_message),
                )
            }

            else -> {
                (fragment.activity as IntroContainerActivity).setDrawerOpen(true)
            }
        }
    }
}
