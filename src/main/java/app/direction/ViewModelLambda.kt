/*
 * Provides single-argument callbacks for the direction screen, with the constructor's selector
 * choosing the action. Selector 0 rates an idea group when access is granted, and otherwise posts
 * an access-denied message pair. Selector 1 launches a request carrying entered text, 2 reports no
 * network and closes a dialog, and 3 opens a text screen for the crowd. Any other value clears the
 * router.
 */
package app.direction

import androidx.appcompat.app.AppCompatDialogFragment

import app.dates.RequestAction
import app.messages2.ActionTask
import app.screens.TextScreen

import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.IdeaGroup

class ViewModelLambda(
    val directionFragment: DirectionFragment,
    val i: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (i) {
            0 -> {
                val idea = value as IdeaGroup
                val viewModel = directionFragment.getDirectionViewModel()
                val groupId = idea.getGroupId()
                val rateAction = RequestAction(viewModel, groupId, 1)
                // The access check happens before the request runs, so a denied user triggers no
                // RequestAction at all.
                if (viewModel.getAccess().isGranted()) {
                    rateAction.invoke()
                } else {
                    // The 0 in the pair selects the dialog with buttons when the pair reaches
                    // DirectionObserver's pair branch.
                    viewModel.dialogMessage.value =
                        Pair(viewModel.appContext.getString(R.string.access_denied), 0)
                }
            }
            1 -> {
                val idea = value as String
                val viewModel = directionFragment.getDirectionViewModel()
                val directionId = directionFragment.directionId
                // The text is sent together with the fragment's directionId, so the request
                // applies to the direction currently shown.
                viewModel.launchRequest(
                    viewModel.appContext,
                    ActionTask(viewModel, directionId, idea, 9)
                )
            }
            2 -> {
                val dialog = value as AppCompatDialogFragment
                // DirectionObserver attaches this selector to its pair dialog; onNoNetwork runs
                // before the dialog is dismissed.
                directionFragment.getDirectionViewModel().onNoNetwork()
                dialog.dismiss()
            }
            3 -> {
                val viewModel = directionFragment.getDirectionViewModel()
                // The target is built by appending crowdId to a fixed base string.
                viewModel.getRouter().navigateTo(TextScreen("https://portal.example/crowd/" + viewModel.crowdId))
            }
            else -> {
                // This branch uses getViewModel() instead of getDirectionViewModel(), unlike every
                // other branch.
                directionFragment.getViewModel().clearRouter()
            }
        }
    }
}
