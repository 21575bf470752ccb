/*
 * Implements a two-argument callback whose action depends on the integer given at construction.
 * Selectors 0 and 1 run identical steps: they cast the arguments to an idea and a list position
 * and launch a SubscriptionAction through the fragment's direction view model. Any other selector
 * treats the first argument as a dialog and dismisses it. It then posts RefreshEvent on the view
 * model's event bus and invalidates the paged data source, so the idea list reloads.
 */
package app.direction

import androidx.appcompat.app.AppCompatDialogFragment

import app.rx.tasks.SubscriptionAction
import app.ui.RefreshEvent

import com.weltevik.managetogether.core.models.DirectionIdea

class DirectionActionLambda(
    val directionFragment: DirectionFragment,
    val i: Int
) : (Any, Any?) -> Unit {

    override fun invoke(p1: Any, p2: Any?) {
        when (i) {
            0 -> {
                val idea = p1 as DirectionIdea
                // The casts throw ClassCastException unless the caller passes a DirectionIdea and
                // a boxed Int position.
                val position = p2 as Int
                val viewModel = directionFragment.getDirectionViewModel()
                val ideaId = idea.getIdeaId()
                viewModel.launchRequest(
                    viewModel.appContext,
                    SubscriptionAction(viewModel, ideaId, position, 2)
                )
            }
            1 -> {
                val idea = p1 as DirectionIdea
                val position = p2 as Int
                val viewModel = directionFragment.getDirectionViewModel()
                val ideaId = idea.getIdeaId()
                viewModel.launchRequest(
                    viewModel.appContext,
                    SubscriptionAction(viewModel, ideaId, position, 2)
                )
            }
            else -> {
                // DirectionObserver passes selector 2 for its message dialog, and that selector
                // ends up in this branch.
                val dialog = p1 as AppCompatDialogFragment
                dialog.dismiss()
                val viewModel = directionFragment.getDirectionViewModel()
                viewModel.eventBus.subject.onNext(RefreshEvent)
                // Before the first page list exists, value is null and the safe calls skip
                // invalidation.
                viewModel.dataList.value?.dataSource?.invalidate()
                directionFragment.getDirectionViewModel().dataList.value?.dataSource?.invalidate()
            }
        }
    }
}
