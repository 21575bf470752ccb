/*
 * Implements a two-argument function that routes every call to one of twenty private handlers,
 * chosen by caseId, passing target as the handler's first argument and invoke's two parameters as
 * the other two. The handlers cover unrelated screens: filling dialog and fragment views, showing
 * confirmation or message dialogs, starting RxJava network requests that run on the io scheduler
 * and deliver on the main thread, and two delimiter searches over a CharSequence. No state lives
 * here beyond the two constructor fields; each handler writes into the target's own bindings and
 * view model. A caller must pair caseId with a target and arguments of exactly the types its
 * branch casts to, or invoke throws ClassCastException.
 */
package app.calendar.dialog

import achievements.HomeViewModel as ProfileAvatarViewModel
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.vote2.ActionLambda
import app.addresses.AddressesFragment
import app.callbacks.ResponseCallback
import app.common.DialogLambda
import app.company.ClickDispatcher
import app.company.CompanyViewModel
import app.company.CompositeCallback
import app.company.DismissSheetListener
import app.company.MyPreferencesFragment
import app.company.ScreenAction
import app.dialog.SupportMessageAction
import app.dialog.TechSupportFragment
import app.dialog2.AppDialogFragment
import app.drafts.adapter.DraftListFragment
import app.extensions.getColor as colorOf
import app.extensions.showMessageDialog
import app.welvodor.ExternalSystemScanFragment
import app.filter.ui2.FilterBottomSheet
import app.home.MainViewModel
import app.koin.modules.KoinModuleLambda
import app.koin.modules.TaskDispatcher
import app.lambda.ActionDispatcher
import app.messages2.MessagesFragment
import app.problemform.ProblemAddressFragment
import app.problemform.ProblemThemeFragment
import app.problemform.ThemeActionHandler
import app.galdavia.AddCompanyFragment
import app.peldano.ModerationCallbackAdapter
import app.repository.AppRepository
import app.repository.MultiCallback
import app.repository.ResponseMapper
import app.repository.SessionStorage
import app.results.ResultCallback
import app.consumers.ConsumerAdapter
import app.shop2.SettingsPreferences
import app.shop2.ShopOrderAction
import app.shop2.ShopOrderConsumer
import app.garlanor.DialogTags
import app.garlanor.LambdaAdapter
import app.consumers.ConsumerAdapter as GarlaNorAction
import app.consumers.ConsumerAdapter as GarlaNorConsumer
import app.garlanor.TransportCardsAction
import app.ui.PhotoLoader
import app.ui.MapIconFactory
import app.ui.personalneed.PersonalNeedFragment
import app.image.ImageLoader as BitmapUtils
import app.viewmodel2.LogInFragment
import app.viewmodel2.LoginRequestTask
import app.ui.views.ViewUtils
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.ApprovedCompany
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.MessageData
import com.weltevik.managetogether.core.models.ProblemFormImage
import com.weltevik.managetogether.core.models.ProfileInfo
import com.weltevik.managetogether.core.models.Theme
import com.weltevik.managetogether.core.models.GarlaNorRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import galdavia.organization2.CommonCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Both fields are fixed at construction, so an instance always runs the same handler on the same
 * target; only p1 and p2 vary between calls.
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val caseId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Handles a picked date: calendarId is ignored. The confirm button is enabled and the date
     * shown in black before parsing, so the UI changes even if the string later turns out to be
     * unparseable.
     */
    private fun LambdaDispatcher(dialog: AddToCalendarDialog, dateString: String, calendarId: Long) {
        dialog.binding.confirmButton.isEnabled = true
        dialog.binding.dateText.text = dateString
        dialog.binding.dateText.setTextColor(dialog.colorOf(R.color.black))
        val format = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
        // SimpleDateFormat.parse throws ParseException when the start of the string does not match
        // the pattern, so eventId is only written for a parseable string, and a bad one propagates
        // out of invoke.
        val calendarDate: Date? = format.parse(dateString)
        if (calendarDate != null) {
            // The millisecond timestamp is divided by 1000 with integer division, so eventId holds
            // whole seconds; for example 1,500,999 ms is stored as 1500.
            dialog.eventId = calendarDate.time / 1000
        }
    }

    /**
     * Asks for confirmation before leaving a company, drawing the dialog over a captured bitmap of
     * the current activity; the company id and list index are handed on to the positive-button
     * callback.
     */
    private fun LambdaDispatcher(fragment: MyPreferencesFragment, companyData: ApprovedCompany, index: Int) {
        val companyId = companyData.id
        val screenAction = ScreenAction(index, 0, fragment)
        val fmlDialog =
            AppDialogFragment.newInstance(
                BitmapUtils.toByteArray(BitmapUtils.capture(fragment.requireActivity())),
                AppDialogSpec(messageText = fragment.getString(R.string.MessageExitCompany), positiveButton = DialogButton(fragment.getString(R.string.disconnect), DialogButtonColor.RED), negativeButton = DialogButton(fragment.getString(R.string.cancel), DialogButtonColor.RED_STROKE))
            )
        fmlDialog.show(fragment.childFragmentManager, "AppDialogFragment")
        // Close, positive and dismiss listeners are set only after show() has been called.
        fmlDialog.onCloseListener = ClickDispatcher(fmlDialog, 0)
        fmlDialog.onPositiveListener = CompositeCallback(fmlDialog, fragment, companyId, screenAction, 0)
        fmlDialog.onDismissListener = DismissSheetListener(fmlDialog, 0)
    }

    private fun LambdaDispatcher(fragment: AddCompanyFragment, dialog: AppCompatDialogFragment, checked: Boolean) {
        (fragment.viewModelLazy.value as CompanyViewModel).onDialogConfirmed()
        dialog.dismiss()
    }

    /**
     * Three outcomes: a non-null message shows a dialog with positive, neutral and negative
     * buttons; a null message with isError exactly false shows the generic loading error; a null
     * message with isError true or null shows nothing.
     */
    private fun LambdaDispatcher(fragment: TechSupportFragment, message: MessageData?, isError: Boolean?) {
        if (message != null) {
            fragment.showMessageDialog(
                message.title,
                message.text,
                onPositive = SupportMessageAction(isError, fragment, 0),
                onNeutral = SimpleAction(11),
                onNegative = SupportMessageAction(isError, fragment, 1)
            )
        } else if (isError == false) {
            fragment.showMessageDialog(fragment.getString(R.string.error), fragment.getString(R.string.error_loading_data))
        }
    }

    /**
     * Only the date text is written; selectedTime is not used.
     */
    private fun LambdaDispatcher(fragment: PersonalNeedFragment, date: String, selectedTime: Long) {
        fragment.binding.dateText.text = date
    }

    private fun LambdaDispatcher(fragment: MessagesFragment, position: Int, item: FilterItem) {
        // A null status leaves the filter params untouched; "draft" removes the chain_status key
        // entirely, and any other status overwrites it.
        if (item.status != null) {
            if (item.status == "draft") {
                fragment.viewModel.filter.params.remove("chain_status")
            } else {
                fragment.viewModel.filter.params.put("chain_status", item.status)
            }
        }
        // The adapter selection and the pager page are both moved to the same position so the tab
        // and the visible page stay in step.
        fragment.filterAdapter?.setSelected(position)
        fragment.binding.viewPager.setCurrentItem(position)
    }

    /**
     * Loads a problem-form photo into the view with Glide, bound to the given context; a path
     * containing a slash is loaded exactly as given.
     */
    private fun LambdaDispatcher(context: Context, view: ImageView, photo: ProblemFormImage) {
        // Paths without a slash are turned into a full URL first
        Glide.with(context)
            .load(if (!photo.path.contains("/")) PhotoLoader.buildUrl(photo.path, true, false) else photo.path)
            .into(view)
    }

    private fun LambdaDispatcher(fragment: SettingsPreferences, message: MessageData?, isError: Boolean) {
        // On error with a null message nothing is shown; otherwise a missing title or text falls
        // back to the generic error strings.
        if (isError) {
            if (message != null) {
                fragment.showMessageDialog(
                    message.title ?: fragment.getString(R.string.error),
                    message.text ?: fragment.getString(R.string.error_loading_data),
                    onPositive = KoinModuleLambda(9)
                )
            }
        } else {
            // The purchase path is only taken when the item exists and is available; otherwise
            // control falls through to the refusal handling below.
            val itemData = fragment.viewModel.itemResponse.value?.item
            if (itemData != null && itemData.isAvailable) {
                if (fragment.viewModel.itemResponse.value?.item?.stock != 0) {
                    // Unparseable or empty inputs default to price 0 and quantity 1. Example:
                    // price 150 and quantity 3 give 450; with a balance of 400 the refusal message
                    // is shown and no order is sent.
                    val price = fragment.binding.priceInput.text.toString().toIntOrNull() ?: 0
                    val quantity = fragment.binding.quantityInput.text.toString().toIntOrNull() ?: 1
                    if (price * quantity > fragment.balance) {
                        val itemNameForRefusalMessage = fragment.viewModel.itemResponse.value?.item?.refusalMessage
                        fragment.showError(itemNameForRefusalMessage, null)
                        return
                    }

                    // buyRequest is changed in place and the same object is then sent to
                    // addShopOrder, so the count and the double-price flag set here are part of
                    // the request.
                    val buyData = fragment.viewModel.buyRequest
                    buyData.setCount(quantity)
                    val doublePrice = fragment.viewModel.itemResponse.value?.item?.doublePrice ?: false
                    if (doublePrice) buyData.enableDoublePrice()
                    val viewModel = fragment.viewModel
                    val repository = viewModel.repository
                    // The subscription is registered with the view model, and loading state is set
                    // on subscribe and cleared in doFinally, on success and on error alike.
                    viewModel.addDisposable(
                        repository.api.addShopOrder(
                            viewModel.buyRequest,
                            repository.session.token(),
                            AppRepository.deviceInfo()
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(MultiCallback(ResponseMapper(25), 14))
                            .doOnSubscribe(TaskDispatcher(ShopOrderConsumer(viewModel, 0), 25))
                            .doFinally(ShopOrderAction(viewModel, 1))
                            .subscribe(
                                ConsumerAdapter(ShopOrderConsumer(viewModel, 6), 4),
                                ConsumerAdapter(KoinModuleLambda(15), 5)
                            )
                    )
                    return
                }
                // Reached when the item is available but its stock compares equal to 0; the
                // message string is looked up by a raw resource id.
                val outOfStockText = fragment.getString(2131952676)
                MapIconFactory.showInfoDialog(
                    fragment.requireActivity(),
                    fragment.childFragmentManager,
                    message = outOfStockText,
                    onDismiss = KoinModuleLambda(7)
                )
                return
            }
            // Reached when the item is missing or not available: its refusal message is preferred,
            // and the generic loading error is shown only when there is none.
            val itemNameForRefusalMessage = fragment.viewModel.itemResponse.value?.item?.refusalMessage
            if (itemNameForRefusalMessage != null) {
                fragment.showError(fragment.viewModel.itemResponse.value?.item?.refusalMessage, null)
            } else {
                fragment.showError(fragment.getString(R.string.error_loading_data), fragment.getString(R.string.error))
            }
        }
    }

    /**
     * Three outcomes: an unchanged mask calls finishHandler if set; a changed and valid mask
     * starts the view model action; a changed but invalid mask resumes the scanner so scanning can
     * continue.
     */
    private fun LambdaDispatcher(fragment: ExternalSystemScanFragment, maskChanged: Boolean, maskValid: Boolean) {
        if (maskChanged) {
            if (maskValid) {
                val viewModel = fragment.viewModel
                viewModel.launch(ActionDispatcher(viewModel, 12))
            } else {
                fragment.scanner().resume()
            }
        } else {
            fragment.finishHandler?.finish()
        }
    }

    /**
     * Binds the view model's currently selected card; selectedTag is not used. The request is
     * built from that card's number before the call is made.
     */
    private fun LambdaDispatcher(fragment: DialogTags, d: DialogFragment, selectedTag: String) {
        val viewModel = fragment.viewModel
        val onCardAdded = TransportCardsAction(fragment, 3)
        val repository = viewModel.repository
        val request = GarlaNorRequest(viewModel.selectedCard().number, 1)
        viewModel.disposables.add(
            repository.api.bindGarlaNor(
                repository.session.token(),
                AppRepository.deviceInfo(),
                request
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ConsumerAdapter(GarlaNorConsumer(viewModel, 0), 29))
                .doFinally(GarlaNorAction(viewModel, 2))
                .subscribe(
                    LambdaAdapter(ResponseCallback(onCardAdded, 22), 4),
                    LambdaAdapter(KoinModuleLambda(21), 5)
                )
        )
        // The dialog is dismissed right after the request starts, without waiting for its result.
        d.dismiss()
    }

    // Finds the first of the delimiters at or after the index; returns its position and length
    private fun LambdaDispatcher(list: List<String>, charSequence: CharSequence, index: Int): Pair<Int, Int>? {
        var startIndex = index
        // With a single delimiter a plain indexOf is enough; it returns the match position and
        // that delimiter's length, or null when it is absent.
        if (list.size == 1) {
            val string = list.single()
            val foundIndex = charSequence.indexOf(string, startIndex)
            return if (foundIndex >= 0) Pair(foundIndex, string.length) else null
        } else {
            // A negative start is clamped to 0 so the scan below never reads before the text.
            if (startIndex < 0) startIndex = 0
            // The range runs up to and including length, so an empty delimiter can still match at
            // the very end.
            val rangesSequence = startIndex..charSequence.length
            if (charSequence is String) {
                val first = rangesSequence.first
                val last = rangesSequence.last
                val step = rangesSequence.step
                // The step of an ascending range is 1, so this returns null only when the start is
                // already past the end of the text.
                if (step > 0 && first > last || step < 0 && last > first) return null
                while (true) {
                    // At each position the first matching entry in list order wins, even if a
                    // longer entry also matches there; for example list ["a", "ab"] on "xab" from
                    // 0 gives Pair(1, 1).
                    val foundString = list.firstOrNull { str ->
                        str.regionMatches(0, charSequence, startIndex, str.length, false)
                    }
                    if (foundString != null) return Pair(startIndex, foundString.length)
                    // The loop stops at the last index instead of stepping past it.
                    if (startIndex == last) break
                    startIndex += step
                }
            } else {
                // Same scan as the String branch, used for any other CharSequence.
                val first = rangesSequence.first
                val last = rangesSequence.last
                val step = rangesSequence.step
                if (step > 0 && first > last || step < 0 && last > first) return null
                while (true) {
                    val foundString = list.firstOrNull { str ->
                        str.regionMatches(0, charSequence, startIndex, str.length, false)
                    }
                    if (foundString != null) return Pair(startIndex, foundString.length)
                    if (startIndex == last) break
                    startIndex += step
                }
            }
            return null
        }
    }

    // Finds the first of the delimiter chars at or after the index; its length is always 1
    private fun LambdaDispatcher(delimiters: CharArray, charSequence: CharSequence, index: Int): Pair<Int, Int>? {
        // Matching is case-sensitive. Example: delimiters ',' and ';' in "a;b,c" from 0 give
        // Pair(1, 1).
        val foundIndex = charSequence.indexOfAny(delimiters, index, false)
        return if (foundIndex >= 0) Pair(foundIndex, 1) else null
    }

    private fun LambdaDispatcher(fragment: LogInFragment, dg: DialogFragment, text: String) {
        // Empty text does nothing, and the dialog stays open; otherwise the request is launched,
        // the event logged and the dialog closed.
        if (text.length > 0) {
            val viewModel = fragment.viewModel
            viewModel.launchWithResult(viewModel.resultState, LoginRequestTask(viewModel, text, 1))
            viewModel.analytics.logEvent("\u041d\u0430\u0436\u0430\u0442\u0438\u0435 \u043d\u0430 \u043a\u043d\u043e\u043f\u043a\u0438 \"\u0417\u0430\u0431\u044b\u043b\u0438 \u043f\u0430\u0440\u043e\u043b\u044c\" \u0432 \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u0438")
            dg.dismiss()
        }
    }

    private fun LambdaDispatcher(fragment: ProblemAddressFragment, requestKey: String, bundle: Bundle) {
        // requestKey and bundle are ignored; the address is reloaded only when an id is selected,
        // converted to Long.
        fragment.viewModel.selectedAddressId?.let { fragment.loadAddress(it.toLong()) }
    }

    private fun LambdaDispatcher(fragment: ProblemThemeFragment, theme: Theme, id: Int) {
        // The preference defaults to false, so a missing key counts as untrusted and the trust
        // message is shown for any theme that requires trust.
        val showTrustMessage = theme.requiresTrust &&
            !(fragment.sessionStorage.value as SessionStorage).preferences.getBoolean("userLoginEsiaTrusted", false)

        if (showTrustMessage) {
            val title = fragment.getString(R.string.verification)
            val message = fragment.getString(R.string.theme_trust_message)

            MapIconFactory.showConfirmDialog(
                fragment.requireActivity(),
                fragment.childFragmentManager,
                title,
                null,
                message,
                DialogLambda(25),
                ThemeActionHandler(fragment, 0)
            )

            // The selection is cleared and the tapped row redrawn so the theme does not appear
            // chosen while the trust dialog is open.
            fragment.themesAdapter.selectedPosition = -1
            fragment.themesAdapter.notifyItemChanged(id)
            return
        }

        val isReturnMode = fragment.viewModel.isEditMode
        // In edit mode the theme goes straight to the view model; no reset, apply or state update
        // happens here.
        if (isReturnMode) {
            fragment.viewModel.onThemeSelected(theme)
            return
        }

        val problem = fragment.viewModel.problem
        // A reset happens when there is no problem, it has no theme, or the theme differs; for
        // example themeId 5 and theme.id 5 keep the entered data.
        val shouldReset = problem?.themeId == null || problem.themeId != theme.id

        if (shouldReset) {
            fragment.resetProblem()
        }

        fragment.applyTheme(theme)
        // The theme name view is hidden once a theme has been applied.
        ViewUtils.setVisible(fragment.binding.themeBlock.themeName as TextView, false, false)
        fragment.viewModel.updateState()
    }

    private fun LambdaDispatcher(fragment: DraftListFragment, dialog: AppCompatDialogFragment, checked: Boolean) {
        // A fresh MutableLiveData replaces the old one, so observers still attached to the
        // previous instance receive no further values from it.
        fragment.viewModel.actionResult = MutableLiveData()
        dialog.dismiss()
    }

    private fun LambdaDispatcher(viewModel: ProfileAvatarViewModel, profileInfo: ProfileInfo, tokenSuccess: Boolean): ProfileInfo {
        // Returns profileInfo unchanged in every case; a failed token check only triggers the auth
        // error handler as a side effect.
        if (!tokenSuccess) {
            viewModel.authErrorHandler().onAuthError()
        }
        return profileInfo
    }

    private fun LambdaDispatcher(fragment: FilterBottomSheet, filterItem: FilterItem, position: Int) {
        // Forwards the selected filter and its position to the sheet.
        fragment.onFilterSelected(filterItem, position)
    }

    private fun LambdaDispatcher(fragment: AddressesFragment, text: String, callback: (String?) -> Unit) {
        val viewModel = fragment.viewModel
        // The caller's callback is wrapped in a result handler; this request has no doOnSubscribe
        // or doFinally, so no loading state is set here.
        val responseHandler = ResultCallback(9, callback)
        val repository = viewModel.repository
        viewModel.addDisposable(
            repository.api.predictGaldaviaAddress(text, AppRepository.deviceInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ModerationCallbackAdapter(
                        ActionLambda(responseHandler, 20),
                        2
                    ),
                    ModerationCallbackAdapter(
                        CommonCallback(8),
                        3
                    )
                )
        )
    }

    /**
     * Same pass-through as the ProfileAvatarViewModel handler, for MainViewModel.
     */
    private fun LambdaDispatcher(viewModel: MainViewModel, profileInfo: ProfileInfo, tokenSuccess: Boolean): ProfileInfo {
        if (!tokenSuccess) {
            viewModel.authErrorHandler().onAuthError()
        }
        return profileInfo
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every cast is unchecked against the caller; a wrong target or argument type fails here
        // with ClassCastException before any handler runs.
        return when (caseId) {
            0 -> LambdaDispatcher(target as AddToCalendarDialog, p1 as String, p2 as Long)
            1 -> LambdaDispatcher(target as MyPreferencesFragment, p1 as ApprovedCompany, p2 as Int)
            2 -> LambdaDispatcher(target as AddCompanyFragment, p1 as AppCompatDialogFragment, p2 as Boolean)
            3 -> LambdaDispatcher(target as TechSupportFragment, p1 as MessageData?, p2 as Boolean?)
            4 -> LambdaDispatcher(target as PersonalNeedFragment, p1 as String, p2 as Long)
            5 -> LambdaDispatcher(target as MessagesFragment, p1 as Int, p2 as FilterItem)
            6 -> LambdaDispatcher(target as Context, p1 as ImageView, p2 as ProblemFormImage)
            7 -> LambdaDispatcher(target as SettingsPreferences, p1 as MessageData?, p2 as Boolean)
            8 -> LambdaDispatcher(target as ExternalSystemScanFragment, p1 as Boolean, p2 as Boolean)
            9 -> LambdaDispatcher(target as DialogTags, p1 as DialogFragment, p2 as String)
            // The List<String> cast cannot check element types at runtime because of generic
            // erasure, so a wrong element type fails only when the search uses it.
            10 -> LambdaDispatcher(
                target as List<String>,
                p1 as CharSequence,
                p2 as Int
            )
            11 -> LambdaDispatcher(target as CharArray, p1 as CharSequence, p2 as Int)
            12 -> LambdaDispatcher(target as LogInFragment, p1 as DialogFragment, p2 as String)
            13 -> LambdaDispatcher(target as ProblemAddressFragment, p1 as String, p2 as Bundle)
            14 -> LambdaDispatcher(target as ProblemThemeFragment, p1 as Theme, p2 as Int)
            15 -> LambdaDispatcher(target as DraftListFragment, p1 as AppCompatDialogFragment, p2 as Boolean)
            16 -> LambdaDispatcher(target as ProfileAvatarViewModel, p1 as ProfileInfo, p2 as Boolean)
            17 -> LambdaDispatcher(target as FilterBottomSheet, p1 as FilterItem, p2 as Int)
            // The function-type cast is likewise only checked against the raw function interface,
            // not its parameter types.
            18 -> LambdaDispatcher(target as AddressesFragment, p1 as String, p2 as (String?) -> Unit)
            else -> LambdaDispatcher(target as MainViewModel, p1 as ProfileInfo, p2 as Boolean)
        }
    }
}
