/*
 * Carries out the draft list screen's callbacks, choosing one by kind. Kind 0 opens a draft in the
 * problem form, kind 1 asks to confirm a deletion, and kind 2 shows a load state while the list is
 * empty. Kind 3 reloads the list and shows the posted message, and any other kind hands over a new
 * paged list. The fragment makes one instance per kind for its adapter and LiveData observers.
 * Each instance reads the fragment's view model, adapter and binding, so it must run only after
 * onActivityCreated has set them up.
 */
package app.drafts.adapter

import app.state2.BaseUiState
import app.calendar.dialog.LambdaDispatcher
import app.company.ClickDispatcher
import app.company.DismissSheetListener
import app.dialog2.AppDialogFragment
import app.events.DispatchLambda
import app.messages2.FilterViewModel
import app.screens.ProblemResult
import app.ui.LoadState
import app.ui.MapIconFactory
import androidx.paging.PagedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.DraftWrapper
import com.weltevik.managetogether.core.models.MapObjectData
import com.weltevik.managetogether.core.models.Problem
import com.weltevik.managetogether.core.models.ProblemFormImage
import app.image.ImageLoader

// kind selects which of the fragment's callbacks this instance performs
class DraftListAction(
    private val fragment: DraftListFragment,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument must be a DraftWrapper; anything else throws a ClassCastException.
                val draft = p1 as DraftWrapper
                // Missing map data falls back to defaults. An objectId of "abc" or null becomes
                // -1, and unparsable or missing coordinates become 0.0, so the form always gets a
                // complete Problem.
                fragment.viewModel.let { viewModel ->
                    viewModel.router.navigateTo(ProblemResult(false,
                        Problem(draft.mapAttribute?.objectId?.toIntOrNull() ?: -1,
                            draftId = draft.draft.draft_id,
                            message = draft.draft.text.orEmpty(),
                            themeId = draft.draft.theme_id,
                            theme = draft.draft.theme_name.orEmpty(),
                            categoryId = draft.draft.cat_id ?: -1,
                            category = draft.draft.cat_name.orEmpty(),
                            address = draft.mapAttribute?.address.orEmpty(),
                            images = ArrayList<ProblemFormImage>().apply {
                                // Each stored photo path becomes one form image; with no photo
                                // list the images list stays empty.
                                draft.draft.draft_data.photo
                                    ?.forEach { path -> this.add(ProblemFormImage(path, false, null)) }
                            },
                            extraData = draft.extraFields ?: hashMapOf(),
                            mapObjectData = MapObjectData(
                                longitude = draft.mapAttribute?.longitude?.toDoubleOrNull() ?: 0.0,
                                latitude = draft.mapAttribute?.latitude?.toDoubleOrNull() ?: 0.0)), null, 8))
                }
            }
            1 -> {
                // The argument must be an Int, the id of the draft to delete.
                val id = p1 as Int

                val activity = fragment.requireActivity()
                // Captures the current screen as bytes, which the dialog receives as its
                // background.
                val background = ImageLoader.toByteArray(ImageLoader.captureBitmap(activity))
                val deleteDraftDialog = AppDialogFragment.createDialog(
                    background,
                    AppDialogSpec(
                        title = fragment.getString(R.string.delete_draft_message),
                        buttonRight = DialogButton(
                            title = fragment.getString(R.string.delete),
                            color = DialogButtonColor.RED
                        ),
                        buttonLeft = DialogButton(
                            title = fragment.getString(R.string.cancel),
                            color = DialogButtonColor.RED_STROKE
                        )
                    )
                )
                deleteDraftDialog.show(fragment.childFragmentManager, "AppDialogFragment")
                deleteDraftDialog.onDestroyCallback = ClickDispatcher(deleteDraftDialog, 17)
                // Hands the draft id to the dialog's create callback together with the dialog and
                // this fragment.
                deleteDraftDialog.onCreateCallback = DispatchLambda(id, 5, deleteDraftDialog, fragment)
                // The key is passed on as a string; a null first argument throws at the non-null
                // assertion.
                deleteDraftDialog.primaryActionHandle = { d, key -> DismissSheetListener(deleteDraftDialog, 3)(d!!, key.toString()) }
            }
            2 -> {
                // The state is applied only while the adapter is empty, so later page loads don't
                // hide rows already shown. A null state throws at the assertion.
                val loadState = p1 as LoadState?
                if (fragment.draftAdapter.itemCount == 0) fragment.handleState(object : BaseUiState() {}.apply {
                    mode = loadState!!
                })
            }
            3 -> {
                (fragment.activityViewModelLazy.value as FilterViewModel).isLoading.postValue(true)
                // Invalidating drops the current data source, so the list is built again from page
                // 1.
                fragment.viewModel.let { viewModel ->
                    viewModel.invalidateDataSource()
                }
                val activity = fragment.requireActivity()
                val fragmentManager = fragment.childFragmentManager
                MapIconFactory.showMessageDialog(
                    activity,
                    fragmentManager,
                    true,
                    fragment.getString(R.string.problem_posted_message),
                    LambdaDispatcher(fragment, 15)
                )
            }
            else -> {
                val pagedList = p1 as PagedList<DraftWrapper>
                (fragment.binding.panel.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
                // The cast is unchecked at runtime, so a list of another element type fails only
                // when an item is read.
                fragment.draftAdapter.submitList(pagedList)
            }
        }
        return Unit
    }
}
