/*
 * Runs one of several callback bodies on a single argument and always returns Unit. The
 * constructor's switch id picks the body, and the captured object supplies the target: a fragment,
 * activity, dialog, view model or callback. Each branch casts both p1 and captured to the types it
 * expects, so a switch id paired with the wrong capture or argument fails with a
 * ClassCastException only when invoked. The branches navigate, dismiss or finish screens, push
 * values into LiveData or streams, fill views and adapters, bind view holders, or log a Throwable
 * and then run a follow-up action.
 */
package app.vote2

import app.events.DispatchLambda
import A3.ImageClickLambda
import app.callbacks.ResponseCallback
import ui.searchevents.SearchCallbackHandler
import app.ui.DefaultConfigMode.SECOND as LoadedState
import app.ui.SelectedCabinetSphere
import app.ui.views.ViewUtils
import app.photos.ImageListAdapter
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screens.DetailScreen
import app.screens.TextScreen
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ActivityField
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.JSData
import com.weltevik.managetogether.core.models.ProfilePointHistory
import com.weltevik.managetogether.core.models.SingleEcoAction
import com.weltevik.managetogether.core.models.MelmeTraModel
import com.weltevik.managetogether.presentation.how_to.HowToActivity
import com.weltevik.managetogether.presentation.problem.SendProblemActivity
import socialauth.SocialAuthViewModel
import app.problemform.BaseProblemFragment
import app.auth2.FragmentAction
import app.auth2.SocialAuthFragment
import timber.log.Timber
import app.feed.BaseFeedViewModel as BottomSheetViewModel
import app.webview.dialog.WebViewBottomSheetDialog
import app.telraro.EcoActionInfoFragment
import app.telraro.EcoActionMembersFragment
import app.peldano.ModerationFragment
import ui.pointshowto.PointsHowToFragment
import app.filter.ui.FilterItemBinder
import app.filter.ui.FilterMessagesBinder
import ui.cabinet.CabinetSphereDialog
import app.filter.ui2.ShopSortBottomSheet
import app.filter.ui2.FilterFragmentAction
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.BaseFragment
import app.ui.RequestFactory
import org.koin.android.ext.android.get
import app.callback.ResultCallback
import ui.workers.WorkerPagedAdapter

// Runs one of several lambda bodies, chosen by switchId, on the captured object.
class ActionLambda(
    val captured: Any,
    val switchId: Int,
) : Function1<Any?, Any?> {
    // The switch id is always 22 for this capture; the passed one is ignored.
    constructor(captured: WorkerPagedAdapter, switchId: Int) : this(captured as Any, 22)

    /**
     * Ids 0 to 22 are matched explicitly; any other id, including negative ones, falls to the last
     * branch, which expects a Throwable.
     */
    override fun invoke(p1: Any?): Any? {
        // Every branch returns this same Unit, so callers never receive another result.
        val emptyU = Unit
        when (this.switchId) {
            0 -> {
                p1 as MelmeTraModel
                val vm = this.captured as VoteListFragment

                // A vote takes priority over a crowd entry. If vote data is null the crowd project
                // is used, and if both are null nothing is navigated. For example, a model with
                // vote data and a crowd entry opens only the DetailScreen.
                if (p1.vote?.data != null) {
                    val projectId = p1.vote.data
                    vm.viewModel.router().navigateTo(DetailScreen(projectId, 5))
                } else {
                    val data = p1.crowd
                    if (data != null) {
                        vm.viewModel.router().navigateTo(TextScreen(data.project_id, 1))
                    }
                }

                return emptyU
            }

            1 -> {
                p1 as AppCompatDialogFragment
                val vm = this.captured as SendProblemActivity
                // The progress view is hidden before the activity finishes; the dialog passed in
                // is not used by this branch.
                ViewUtils.setVisible(vm.binding.progress, false, false)
                vm.finish()

                return emptyU
            }

            2 -> {
                p1 as JSData?
                val vm = this.captured as SocialAuthViewModel
                // A null JSData or a null register field both fall back to the empty value from
                // orEmpty, so observers never receive null here.
                vm.resultLiveData.value = p1?.register.orEmpty()
                return emptyU
            }

            3 -> {
                p1 as AppCompatDialogFragment
                val vm = this.captured as BaseProblemFragment<*>
                // The dialog is dismissed first, then the fragment is returned to its default
                // state.
                p1.dismiss()
                vm.onDefaultState()
                return emptyU
            }

            4 -> {
                p1 as View
                val me = this.captured as SocialAuthFragment
                me.router().exit()
                return emptyU
            }

            5 -> {
                p1 as Throwable
                val action = this.captured as FragmentAction
                // The captured action runs before the error is logged, so it runs for any
                // Throwable received.
                action.invoke()
                Timber.e(p1)
                return emptyU
            }

            6 -> {
                p1 as View
                val me = this.captured as WebViewBottomSheetDialog
                me.dismiss()
                return emptyU
            }

            7 -> {
                p1 as Throwable
                val me = this.captured as BottomSheetViewModel
                // postValue lets this error callback arrive off the main thread; observers get the
                // state later on the main thread.
                me.loadState.postValue(LoadedState)
                Timber.e(p1)
                return emptyU
            }

            8 -> {
                p1 as SingleEcoAction
                val me = this.captured as EcoActionInfoFragment
                // Only the first action is shown. A null or empty list leaves every field null.
                val data = p1.actions?.firstOrNull()
                me.binding.titleValue.text = data?.title
                me.binding.dateValue.text = data?.date
                me.binding.timeValue.text = data?.time
                // With no action or no points, toString on the null value writes the literal text
                // "null"; whether the row is shown is decided separately below.
                me.binding.pointsValue.text = data?.points.toString()
                me.binding.addressValue.text = data?.address
                me.binding.participantsValue.text = data?.participantsText
                // Goals use compact HTML mode; the description below uses legacy mode with no
                // image getter and no tag handler.
                me.binding.goalsValue.text = data?.goalsText?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }
                me.binding.descriptionValue.text = data?.description?.let {
                    Html.fromHtml(
                        it,
                        Html.FROM_HTML_MODE_LEGACY,
                        null,
                        null
                    )
                }
                // This makes links inside the HTML description respond to taps.
                me.binding.descriptionValue.movementMethod = LinkMovementMethod.getInstance()
                me.binding.membersValue.text = data?.membersCount.toString()
                // Image URLs are deduplicated in first-seen order, so [a, b, a] becomes [a, b].
                // When the action or its image list is null, no adapter or layout manager is set
                // and the list keeps whatever it had.
                data?.images?.map { it.url.toString() }?.distinct()?.let { images ->
                    val adapter = ImageListAdapter(Glide.with(me.requireContext()), images)
                    me.binding.imagesList.layoutManager =
                        LinearLayoutManager(me.requireContext(), RecyclerView.HORIZONTAL, false)
                    me.binding.imagesList.adapter = adapter
                    // The click handler gets the same deduplicated list as the adapter, so click
                    // positions line up with the shown images.
                    adapter.onItemClick = ImageClickLambda(me, images, 2)
                }
                // Every visibility rule below reads the view model's ecoAction, not the
                // SingleEcoAction just received, so the two can disagree.
                val ecoAction = me.viewModel.ecoAction
                me.binding.titleValue.isVisible = !ecoAction?.title.isNullOrBlank()
                me.binding.titleLabel.isVisible = !ecoAction?.title.isNullOrEmpty()
                me.binding.participantsValue.isVisible = !ecoAction?.participants.isNullOrEmpty()
                me.binding.participantsLabel.isVisible = !ecoAction?.participants.isNullOrEmpty()
                me.binding.goalsValue.isVisible = !ecoAction?.goals.isNullOrEmpty()
                me.binding.goalsLabel.isVisible = !ecoAction?.goals.isNullOrEmpty()
                me.binding.descriptionValue.isVisible = !ecoAction?.description.isNullOrEmpty()
                me.binding.pointsLabel.isVisible = !ecoAction?.points.isNullOrEmpty()
                me.binding.pointsValue.isVisible = !ecoAction?.points.isNullOrEmpty()
                me.binding.descriptionLabel.isVisible = !ecoAction?.description.isNullOrEmpty()
                // The category comparison is case-sensitive, and a null ecoAction or category
                // gives false, so the image row is hidden.
                me.binding.imagesList.isVisible =
                    ecoAction?.category.equals(me.getString(R.string.category_event), false)
                me.binding.imagesLabel.isVisible =
                    ecoAction?.category.equals(me.getString(R.string.category_event), false)
                // The address row needs both a non-empty address and a category equal to the
                // achievable-action string; either one alone hides it.
                me.binding.addressLabel.isVisible =
                    !ecoAction?.address.isNullOrEmpty() && ecoAction?.category
                        .equals(me.getString(R.string.category_achievable_action), false)
                me.binding.addressValue.isVisible =
                    !ecoAction?.address
                        .isNullOrEmpty() && ecoAction?.category
                        .equals(me.getString(R.string.category_achievable_action), false)
                // Comparing with true hides the members rows when ecoAction or showMembers is
                // null.
                me.binding.membersLabel.isVisible = ecoAction?.showMembers == true
                me.binding.membersValue.isVisible = ecoAction?.showMembers == true
                // All four date and time views depend only on dateMode being 1; any other value,
                // or null, hides them.
                me.binding.dateValue.isVisible = ecoAction?.dateMode == 1
                me.binding.dateLabel.isVisible = ecoAction?.dateMode == 1
                me.binding.timeValue.isVisible = ecoAction?.dateMode == 1
                me.binding.timeLabel.isVisible = ecoAction?.dateMode == 1
                return emptyU
            }

            9 -> {
                p1 as SingleEcoAction
                val me = this.captured as EcoActionMembersFragment
                // Only the first action's members are shown. A null or empty action list leaves
                // the adapter's items unchanged.
                p1.actions?.firstOrNull()?.let { item ->
                    val adapter = me.membersAdapter
                    adapter.items = item.members
                    // The whole list is redrawn because the items are replaced at once.
                    adapter.notifyDataSetChanged()
                }
                return emptyU
            }

            10 -> {
                p1 as View
                val me = this.captured as ModerationFragment
                me.router().exit()
                return emptyU
            }

            11 -> {
                p1 as ProfilePointHistory?
                var me = this.captured as PointsHowToFragment
                // A null history leaves the rules text and the history list as they were.
                if (p1 != null) {
                    me.binding.rulesText.text =
                        p1.rules?.joinToString("\n")
                    val adapter = me.historyAdapter
                    val entries = p1.entries.orEmpty()
                    // The adapter's own list is cleared and refilled in place, so null entries
                    // leave it empty rather than stale.
                    adapter.items.clear()
                    adapter.items.addAll(entries)
                    adapter.notifyDataSetChanged()
                }
                return emptyU
            }

            12 -> {
                p1 as DelegateViewHolder<*, *>
                val me = this.captured as FilterFragmentAction
                // Each holder gets a new binder wrapping the holder and the captured action.
                p1.bind(
                    FilterMessagesBinder(p1, me)
                )
                return emptyU
            }

            13 -> {
                p1 as DelegateViewHolder<*, *>
                val me = this.captured as SearchCallbackHandler
                // Branches 13 and 14 do the same work: each binds a FilterItemBinder built from
                // the holder and the captured handler.
                p1.bind(
                    FilterItemBinder(p1, me)
                )
                return emptyU
            }

            14 -> {
                p1 as DelegateViewHolder<*, *>
                val me = this.captured as SearchCallbackHandler
                p1.bind(
                    FilterItemBinder(p1, me)
                )
                return emptyU
            }

            15 -> {
                p1 as ActivityField
                val me = this.captured as CabinetSphereDialog
                // RequestFactory is resolved through Koin. The chosen sphere is pushed into its
                // cache stream before the dialog is dismissed, so subscribers see the selection
                // even though the dialog closes.
                me.get<RequestFactory>().cache.onNext(
                    SelectedCabinetSphere(p1)
                )
                me.dismiss()
                return emptyU
            }

            16 -> {
                p1 as FilterItem
                val me = this.captured as ShopSortBottomSheet
                // The listener is optional; the sheet is dismissed whether or not one is set.
                me.selectionListener?.invoke(p1)
                me.dismiss()
                return emptyU
            }

            17 -> {
                p1 as View
                val me = this.captured as BottomSheetDialogFragment
                me.dismiss()
                return emptyU
            }

            18 -> {
                p1 as View
                val me = this.captured as HowToActivity
                me.finish()
                return emptyU
            }

            19 -> {
                p1 as View
                val me = this.captured as BaseFragment<*>
                me.router().exit()
                return emptyU
            }

            20 -> {
                p1 as BasicResponse<*, *>
                val callback = this.captured as ResponseCallback
                // Only responses with a true status reach the callback. Null data becomes an empty
                // list, and data that is not a List throws on the cast.
                if (p1.status) {
                    val list = p1.data as List<*>?
                    callback.invoke(list ?: emptyList<Any>())
                }
                return emptyU
            }

            21 -> {
                p1 as View
                val me = this.captured as ResultCallback
                // Nothing happens when onClick is null.
                me.onClick?.invoke()
                return emptyU
            }

            22 -> {
                p1 as View
                val me = this.captured as WorkerPagedAdapter

                return emptyU
            }

            else -> {
                // The error is logged first, then the captured lambda is invoked with null.
                p1 as Throwable
                var me = this.captured as DispatchLambda
                Timber.e(p1)
                me.invoke(null)

                return emptyU
            }
        }
    }
}
