/*
 * Routes one callback type to many unrelated screens. Callers build a DismissHandler with a fixed
 * kind, owner and payload. When it is called, invoke casts owner and payload to the types that
 * kind expects and treats its own argument as the event value, such as a response, a view, a flag
 * or a view holder. For example, FilesAdapter passes kind 0 with itself and a VoteLink as a row's
 * click action. The casts are unchecked, so a kind paired with the wrong owner or payload fails
 * with ClassCastException when the callback runs, not when the handler is built.
 */
package app.photos

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.paging.PageKeyedDataSource
import app.calendar.dialog.ActionInvoker as ActionHandler
import app.adapter.list.ThemeAdapter
import app.company.ScreenAction
import app.auth2.FragmentAction
import app.auth2.SocialAuthViewModel
import app.avatar2.AvatarViewModel
import app.binding.ItemHeaderBinding
import app.bootstrap.AppHelper
import app.cabinet.ChoiceAdapter
import app.cabinet.SettingsViewHolder
import app.calendar2.ScreenFactory
import app.navigation.commands.ForwardCommand
import app.dates.paging.DatesDataSource
import app.dialog2.AppDialogFragment
import app.drafts.adapter.DraftViewModel
import ui.list.ClickListener
import app.filter.ui2.FilterFragment
import app.filter.ui2.FilterPlaceAdapter
import app.messages2.ActionTask
import app.models.DataState
import app.models.DigitalAccountFragment
import app.screens.MessagesNavigation as MapScreen
import app.payment.dialog.PaymentBottomSheetFragment
import app.points.PointsViewModel
import app.problem.ProblemFormViewModel
import app.problem.ProblemSaveTask
import app.problemform.execute
import app.problemform.executor
import app.vote.ui.VoteQuestionFragment
import ui.searchevents.SearchCallbackHandler
import ui.cabinet.SphereAdapter
import ui.travelcard.TravelCardAdapter
import app.ui.ActionCallback
import app.ui.AvatarEvent
import app.ui.DismissDialogAction
import app.ui.ImageLoadAction
import app.ui.LoadingStatus
import app.ui.SingletonHolderE
import app.ui.UpdateOrgFilterData
import app.ui.views.ViewUtils
import app.utils.load
import app.utils.toBytes
import app.vote.ErrorState
import app.vote.VoteDetailsFragment
import app.vote.VoteViewModel
import app.vote2.ActionLambda
import ralteno.PayTravelDialogFragment
import ralteno.RalteNoDialog2
import achievements.AchieveAdapter
import achievements.ProfileLoadAction
import quarinex.AddressLookupAction
import quarinex.AuthViewModel
import quarinex.UserLiveMapAddressState as MapAddressState
import presentation.cabinet.CabinetFragment
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ActivityField
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.DigitalAccountCard
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.FilterMessagesItem
import com.weltevik.managetogether.core.models.MapAddress
import com.weltevik.managetogether.core.models.NoticeData
import com.weltevik.managetogether.core.models.PersonalQrListResponse
import com.weltevik.managetogether.core.models.Problem
import com.weltevik.managetogether.core.models.ProblemMessageDialog
import com.weltevik.managetogether.core.models.ProfileAchieve
import com.weltevik.managetogether.core.models.ProfileAvatar
import com.weltevik.managetogether.core.models.ProfileInfo
import com.weltevik.managetogether.core.models.ProfilePointHistory
import com.weltevik.managetogether.core.models.Theme
import com.weltevik.managetogether.core.models.ThemeAccessResponse
import com.weltevik.managetogether.core.models.TransportTypeTravelCard
import com.weltevik.managetogether.core.models.VoteCard
import com.weltevik.managetogether.core.models.VoteLink
import com.weltevik.managetogether.core.models.VotePresentation
import com.weltevik.managetogether.presentation.cabinet.info.CabinetInfoFragment
import com.weltevik.managetogether.presentation.problem.SendProblemActivity
import com.yandex.mapkit.geometry.Point
import java.util.ArrayList

// Shared callback: [kind] selects the action that runs for [owner] and [payload].
class DismissHandler(val kind: Int, val owner: Any?, val payload: Any?) : (Any?) -> Unit {
    /**
     * Each branch reads value in its own way, and some never read it. Any kind outside 0 to 28
     * falls to the else branch, which expects a DigitalAccountFragment owner, a DigitalAccountCard
     * payload and a dialog as value.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val _this = owner as FilesAdapter
                val link = payload as VoteLink
                // A null link becomes an empty string. When onLinkClick is unset, the safe call
                // makes the click do nothing.
                _this.onLinkClick?.invoke(link.link ?: "")
            }
            1 -> {
                val _this = owner as PresentAdapter
                val presentation = payload as VotePresentation
                // Same pattern as kind 0: a null presentation link is sent as an empty string, and
                // a missing listBinder means nothing happens.
                _this.listBinder?.invoke(presentation.link ?: "")
            }
            2 -> {
                val _this = owner as TravelCardAdapter
                val card = payload as TransportTypeTravelCard
                _this.cardBinder?.invoke(card)
            }
            3 -> {
                val _this = owner as VoteDetailsFragment
                val images = payload as List<String>
                // The photo viewer opens at the fragment's count, so that index must fall inside
                // images.
                ViewUtils.showPhotos(photos = images, context = _this.requireContext(), initialIndex = _this.count, listener = ImageLoadAction(_this.glide, 0))
            }
            4 -> {
                val _this = owner as VoteViewModel
                val context = _this.context
                val card = payload as VoteCard
                val result = value as BasicResponse<*, *>
                // The vote counts as a success only when status is true and data is non-null. The
                // event goes out on the rxBus cache before ScreenAction for the card's votingId is
                // run through runIfConnected.
                if (result.status && result.data != null) {     // Успешно проголосовали
                    _this.rxBus.cache.onNext(SingletonHolderE)
                    _this.runIfConnected(context, ScreenAction(card.votingId, 3, _this))
                } else {
                    // The error state is stored in the field and also passed to setState, so both
                    // hold the same object.
                    val state = ErrorState(context.getString(R.string.error_safe))
                    _this.state = state
                    _this.setState(state)
                }
            }
            5 -> {
                val _this = owner as PaymentBottomSheetFragment
                val fragment = payload as PayTravelDialogFragment
                val entity = value as Boolean
                // This sheet is dismissed first. The cancelled flag is set on the payment dialog
                // before that dialog is dismissed, so its dismissal sees the new flag.
                _this.dismiss()
                fragment.cancelled = entity
                fragment.dismiss()
            }
            6 -> {
                val _this = owner as RalteNoDialog2
                val totalAmount = payload as String
                // Replaces the text view's content with the amount string as given, with no
                // formatting.
                _this.binding.textView.text = totalAmount
            }
            7 -> {
                val _this = owner as SendProblemActivity
                // A null bundle means a fresh start, not a restore. Only then is the screen stack
                // set below.
                val savedInstanceState = payload as Bundle?
                val notice = value as NoticeData?
                if(notice != null){
                    // A non-null notice shows the progress view without animation and opens a
                    // closing dialog. A null notice reads the intent and sets up the form.
                    ViewUtils.setVisible(_this.bindingLazy.value.progress, visible = true, withAnimation = false)
                    val supportFragmentManager = _this.supportFragmentManager
                    // Missing notice fields fall back to the close_problem and
                    // congratulation_sentence strings.
                    val title = notice.noticeTitle ?: _this.getString(R.string.close_problem)
                    val message = notice.noticeText ?: _this.getString(R.string.congratulation_sentence)
                    val btnText = _this.getString(R.string.button_close)
                    val callback = ActionLambda(_this, 1)
                    val image = _this.load()
                    val iconBytes = image.toBytes()
                    // The dialog icon is the image from load, converted to bytes.
                    val fragment = AppHelper.createDialog(
                        AppDialogFragment.Companion,
                        iconBytes,
                        AppDialogSpec(
                            title = title,
                            message = message,
                            button = DialogButton(btnText, DialogButtonColor.BLUE_CANCEL)))
                    // The dialog is shown before its callbacks are attached.
                    fragment.show(supportFragmentManager, "AppDialogFragment")
                    // The dismiss and cancel callbacks wrap the same ActionLambda and differ only
                    // in the 0 or 1 passed to DismissDialogAction. Each uses it!!, so it fails if
                    // called with null.
                    fragment.onDismissCallback = { DismissDialogAction(callback, fragment, 0)(it!!) }
                    fragment.onCancelCallback = { DismissDialogAction(callback, fragment, 1)(it!!) }
                } else {
                    // These extras are read on every creation, restore included, while the router
                    // is changed only on a fresh start.
                    _this.viewModel.problem = _this.intent.getSerializableExtra("problem_data") as Problem
                    _this.viewModel.isEditing = _this.intent.getBooleanExtra("send_problem_from_object_info", false)
                    _this.viewModel.isLoading = _this.intent.getBooleanExtra("draft", false)

                    if (savedInstanceState == null) {
                        val viewModel = _this.viewModel
                        // Example: isEditing true and categoryId 5 gives the stack 10, 12.
                        // isEditing false, categoryId 5 and themeId 7 gives 10, 12, 9 and queues a
                        // ProblemSaveTask. categoryId -1 gives replaceTop(10). A null problem
                        // passes the categoryId test, because null != -1.
                        if (viewModel.isEditing && viewModel.problem?.categoryId != -1)
                            viewModel.router.setScreenStack(ScreenFactory(10), ScreenFactory(12))
                        else if (viewModel.problem?.categoryId != -1 && viewModel.problem?.themeId != null &&
                                viewModel.problem?.themeId != -1) {
                            viewModel.router.setScreenStack(ScreenFactory(10), ScreenFactory(12), ScreenFactory(9))
                            // The theme step is passed over, so its fields are loaded here as its "Далее" would.
                            viewModel.execute(viewModel.executor, ProblemSaveTask(viewModel, viewModel.problem!!, 1))
                            // The tracking event is sent after the save task is queued, and only
                            // in this branch.
                            viewModel.statisticManager.track("Открытие. Карты в форме")
                        } else {
                            viewModel.router.replaceTop(ScreenFactory(10))
                        }
                    }
                }
            }
            8 -> {
                val _this = owner as ProblemFormViewModel
                val theme = payload as Theme
                val result = value as ThemeAccessResponse?
                val warning = result?.warnings?.firstOrNull { it.type == "warning" }
                if(warning != null)
                    // A warning without a message falls back to the approval string. The dialog
                    // goes out through addressLiveData, and the theme is not queued.
                    _this.addressLiveData.value = ProblemMessageDialog(false, false, warning.message ?: _this.context.getString(R.string.approval), null)
                else
                    _this.uploadQueue.value = theme
            }
            9 -> {
                val _this = owner as SocialAuthViewModel
                val action = payload as FragmentAction
                val entity = value as String
                // The token is stored in preferences before ActionTask, kind 5, receives the same
                // string.
                _this.preferences.pushToken = entity
                _this.runIfConnected(_this.context, ActionTask(_this, entity, action, 5))
            }
            10 -> {
                val _this = owner as SearchCallbackHandler
                val data = payload as AdapterDelegateViewBindingViewHolder<*, *>
                // Forwards the item the holder is bound to at click time. Kinds 12 and 13 do the
                // same.
                _this.invoke(data.item)
            }
            11 -> {
                val _this = owner as SearchCallbackHandler
                val callback = payload as SearchCallbackHandler
                val data = value as AdapterDelegateViewBindingViewHolder<*, *>
                // Binds the holder with an ActionCallback that carries the holder and both
                // handlers, with kind 2.
                data.bind(ActionCallback(data, _this, callback, 2))
            }
            12 -> {
                val _this = owner as SearchCallbackHandler
                val data = payload as AdapterDelegateViewBindingViewHolder<*, *>
                _this.invoke(data.item)
            }
            13 -> {
                val _this = owner as SearchCallbackHandler
                val data = payload as AdapterDelegateViewBindingViewHolder<*, *>
                _this.invoke(data.item)
            }
            14 -> {
                val _this = owner as ThemeAdapter
                val themes = payload as Theme
                // Forwards the tapped theme to selectionListener. Nothing happens when the
                // listener is null.
                _this.selectionListener?.invoke(themes)
            }
            15 -> {
                val _this = owner as CabinetFragment
                val dialog = payload as AppDialogFragment
                val f = value as DialogFragment
                val viewModel = _this.viewModel
                // The profile load is queued first, and then the dialog from payload is dismissed.
                viewModel.runIfConnected(viewModel.context, ProfileLoadAction(viewModel, 1))
                dialog.dismiss()
            }
            16 -> {
                val _this = owner as AvatarViewModel
                val photo = payload as ProfileAvatar
                // postValue delivers true to observers later on the main thread. The AvatarEvent
                // is then published with the new photo.
                _this.updateResult.postValue(true)
                _this.rxBus.cache.onNext(AvatarEvent(photo))
            }
            17 -> {
                val _this = owner as DraftViewModel
                val successCallback = payload as ((List<Any?>) -> Unit)?
                val list = value as List<Any?>?
                _this.loadingState.postValue(LoadingStatus.SUCCESS)
                successCallback?.invoke(list!!)
            }
            18 -> {
                val _this = owner as VoteQuestionFragment
                val photos = payload as ArrayList<String>
                val view = value as View
                // Same as kind 3, but the viewer starts at pendingIndex.
                ViewUtils.showPhotos(photos = photos, context = _this.requireContext(), initialIndex = _this.pendingIndex, listener = ImageLoadAction(_this.glide, 0))
            }
            19 -> {
                val _this = owner as AchieveAdapter
                val achieve = payload as ProfileAchieve
                _this.selectionListener?.invoke(achieve)
            }

            20 -> {
                // Here the owner is profile data and the fragment comes as payload.
                val _this = owner as ProfileInfo
                val fragment = payload as CabinetInfoFragment
                val data = value as View
                val stat = _this.userActivityStat
                // Only an explicit true opens the map. A null stat or a false openMap shows the
                // place dialog.
                if (stat?.openMap == true)
                    fragment.viewModel.router.executeCommands(ForwardCommand(MapScreen(true, 0)))
                else {
                    val dialog = AppHelper.createDialog(
                        AppDialogFragment.Companion,
                        null,
                        AppDialogSpec(
                            title = fragment.getString(R.string.date),
                            message = _this.userActivityStat?.placeText,
                            iconUrl = _this.userActivityStat?.placeLink,
                            cancelButton = DialogButton(fragment.getString(R.string.button_close), DialogButtonColor.BLUE_CANCEL),
                            actionButton = DialogButton(fragment.getString(R.string.link_open), DialogButtonColor.BLUE_CANCEL),
                        ),
                        false
                    )
                    // The action button runs ActionHandler with kind 23.
                    dialog.onActionCallback = ActionHandler(23)
                    // The dialog is shown on the child fragment manager, with the class's simple
                    // name as its tag.
                    dialog.show(fragment.childFragmentManager, AppDialogFragment::class.simpleName)
                }
            }
            21 -> {
                val _this = owner as AuthViewModel
                var point = payload as Point
                var address = value as MapAddress?
                if (address == null) {
                    _this.runIfConnected(_this.context, AddressLookupAction(_this, point, false))
                } else {
                    val state = MapAddressState(address)
                    _this.state = state
                    _this.setState(state)
                }
            }
            22 -> {
                val _this = owner as PointsViewModel
                val callback = payload as ((List<Any?>) -> Unit)
                val it = value as ProfilePointHistory?
                _this.loadingStatus.postValue(LoadingStatus.SUCCESS)
                _this.errorStatus.value = it
                callback.invoke(it?.pointHistory ?: emptyList())
            }
            23 -> {
                val choiceAdapter = owner as ChoiceAdapter
                val holder = payload as SettingsViewHolder
                val value = value as View
                // layoutPosition is read at click time, so a row that moved since binding still
                // selects its current position.
                choiceAdapter.select(holder.layoutPosition)
            }
            24 -> {
                val _this = owner as AdapterDelegateViewBindingViewHolder<FilterItem, *>
                val callback = payload as SearchCallbackHandler
                // Both colours are resolved from the holder's context on every bind.
                val colorGray = ContextCompat.getColor(_this.context, R.color.bg)
                val colorBlue = ContextCompat.getColor(_this.context, R.color.blue_bg)
                val binding = _this.binding as ItemHeaderBinding
                binding.title.text = _this.item.title
                // The indicator and title selected flags follow the item. The text colour below is
                // blue when selected and gray otherwise.
                binding.indicator.isSelected = _this.item.selected
                binding.title.isSelected = _this.item.selected
                binding.title.run{
                    if (_this.item.selected) setTextColor(colorBlue)
                    else setTextColor(colorGray)
                }
                // Each bind sets a fresh ClickListener, kind 7, with the callback and this holder.
                binding.rootLayout.setOnClickListener(ClickListener(7, callback, _this))
            }
            25 -> {
                val adapter = owner as SphereAdapter
                val it = payload as ActivityField
                val view = value as View
                // selectedId is updated before the listener runs. A full refresh then redraws both
                // the old and the new selection.
                adapter.selectedId = it.sphere_activity_id
                adapter.listener?.invoke(it)
                adapter.notifyDataSetChanged()
            }
            26 -> {
                val _this = owner as FilterFragment
                val key = payload as FilterMessagesItem
                val value = value as FilterItem
                // A null FilterItem value leaves the map unchanged, but the screen state is still
                // refreshed. A non-null value replaces any entry with the same key.
                if(value.value != null)
                    _this.viewModel.filterData.filterMap.put(key.key, value.value)
                _this.updateScreenState()
            }
            27 -> {
                val adapter = owner as FilterPlaceAdapter
                val it = payload as FilterItem
                val view = value as View
                // Same sequence as kind 25: store the selection, notify the listener, then redraw
                // every row.
                adapter.selectedItem = it
                adapter.itemClickListener?.invoke(it)
                adapter.notifyDataSetChanged()
            }
            28 -> {
                val _this = owner as DatesDataSource
                val callback = payload as PageKeyedDataSource.LoadInitialCallback<Int, Any?>
                val response = value as PersonalQrListResponse
                // Statuses are copied into a mutable list and published before the page is
                // delivered. onResult gets no previous key and 2 as the next key.
                _this.rxBus.cache.onNext(UpdateOrgFilterData(response.statuses.toMutableList()))
                callback.onResult(response.qrs, null, 2)
            }
            else -> {
                val _this = owner as DigitalAccountFragment
                val card = payload as DigitalAccountCard
                val fragment = value as AppCompatDialogFragment
                // The dialog is dismissed first. The card number is then saved, and the card is
                // set both as currentState and through setState.
                fragment.dismiss()
                _this.viewModel.preferences.digitalCardNumber = card.cardNumber
                val viewModel = _this.viewModel
                val state = DataState(card)
                viewModel.currentState = state
                viewModel.setState(state)
            }
        }
    }
}
