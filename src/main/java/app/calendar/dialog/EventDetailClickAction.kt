/*
 * Routes every click, dialog result and data update of the event details screen through one
 * callable object whose behaviour is chosen by actionId. Each instance is built with the host
 * fragment and a fixed id, and invoke casts its single argument to the type that id expects: a
 * View, a dialog, a tab position or an EventResponse. The branches read and write the fragment's
 * event, animationStarted and sheetHolder fields, its view model and its view binding. Several
 * branches hand new EventDetailClickAction or BaseUiState instances to dialogs as button
 * callbacks, so one id can lead to another, as the link dialog of id 4 does with id 1. Id 3 sets
 * animationStarted before reloading the event, and the default branch, which binds an incoming
 * EventResponse, runs the check-in step only while that flag is set and then clears it.
 */
package app.calendar.dialog

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.EventResponse
import app.calendar2.ScreenFactory
import app.ui3.DialogHelper2
import app.ui.WeakImageGetter
import app.ui.adapters.GalleryPagerAdapter
import app.ui.adapters.ImageUrlAdapter
import app.dialog2.AppDialogFragment
import events.qr.EventQrCodeDialog
import java.net.URI
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Holds no state beyond the fragment and the id. Passing the wrong argument type for an id fails
 * with ClassCastException at the cast in that id's branch.
 */
internal class EventDetailClickAction(val fragment: EventDetailFragment, val actionId: Int) :
    Function1<Any?, Unit> {

    /**
     * Ids 0 to 9 have their own branches; any other id treats p1 as a loaded EventResponse and
     * rebuilds the whole screen from it.
     */
    override fun invoke(p1: Any?) {

        when (actionId) {
            0 ->{
                val it = p1 as View
                // Sharing does nothing while the fragment has no loaded event; the switch's
                // current checked state is passed along with the event id.
                fragment.event?.event?.let { event ->
                    fragment.getViewModel()
                        .redirectToEventShare(
                            event.id,
                            fragment.getBinding3().switchEvent.isChecked
                        )
                }
            }
            1 ->{
                // Button callback of the link dialog built by id 4. p1 is that dialog, and it is
                // dismissed whether or not a URL was present or could be opened.
                val dialog = p1 as AppCompatDialogFragment
                val url = fragment.event?.event?.actionUrl
                if (url != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    // If no app can open the URL, nothing is opened.
                    try {
                        fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                dialog.dismiss()
            }
            2 ->{
                //кнопка записаться
                val it = p1 as View
                // A missing event counts as not long, so it takes the direct path below, which
                // then does nothing.
                val isLongEvent = fragment.event?.event?.isLongEvent == true

                if (isLongEvent) {
                    val event = fragment.event?.event
                    val button = fragment.getString(R.string.event_details_btn_reg)
                    // For long events the add-to-calendar dialog opens first, labelled with the
                    // registration text, and registration is sent only when that dialog is
                    // dismissed.
                    val addDialog = AddToCalendarDialog().apply {
                        arguments = Bundle().apply {
                            putParcelable("event", event)
                            putString("textBtnAdd", button)
                        }
                    }
                    addDialog.show(fragment.childFragmentManager, "AddToCalendarDialog")
                    // The callback uses the event captured when the button was pressed, not
                    // whatever the fragment holds at dismissal.
                    addDialog.dismissCallback = {
                        fragment.updateRegistration(event?.id!!, true, null)
                    }
                } else {
                    fragment.event?.event?.let {
                        fragment.updateRegistration(it.id, true, null)
                    }
                }
            }
            3 ->{
                val it = p1 as View
                // Makes the next EventResponse that reaches the default branch run the check-in
                // step. loadById gets the id as text, so a missing id is sent as the string
                // "null".
                fragment.animationStarted = true
                fragment.getViewModel()
                    .loadById(fragment.event?.event?.id.toString())
            }
            4 ->{
                //по ссылке
                val it = p1 as View
                // Asks before leaving the app: the dialog names the link's host, and its single
                // button reuses this class with id 1 to open the URL.
                fragment.run {
                    val title = getString(R.string.event_details_dialog_title)
                    // The dialog names only the host of actionUrl; a malformed URL falls back to
                    // Uri parsing and a null actionUrl throws NullPointerException.
                    val host = try {
                        URI(event?.event?.actionUrl).host
                    } catch (e: URISyntaxException) {
                        Uri.parse(event?.event?.actionUrl).host
                    }
                    val text = getString(R.string.event_details_dialog_group_text, host)
                    val bt0 = getString(R.string.event_details_dialog_btn_goto)
                    DialogHelper2.showDialog(
                        caller = this,
                        title = title,
                        text = text,
                        bt0 = bt0,
                        btCallback = EventDetailClickAction(this, 1),
                    )
                }
            }
            5 ->{
                //по коду тикета
                val it = p1 as View
                // The view model is marked as searching even when no event is loaded, although the
                // QR dialog then does not open.
                fragment.getViewModel().isSearching = true
                fragment.event?.let { eveResp ->
                    val eventId = eveResp.event?.id.toString()
                    // The QR dialog gets the event id as a string and the tickets flag set to
                    // true.
                    val qrDialog = EventQrCodeDialog().apply {
                        arguments = Bundle().apply {
                            putString("arg_event", eventId)
                            putBoolean("arg_tickets", true)

                        }
                    }
                    qrDialog.show(fragment.childFragmentManager, "EventQrCodeDialog")
                }
            }
            6 ->{
                //добавить в календарь
                val it = p1 as View

                // Both read and write calendar access must be granted. If either is missing, the
                // explanation dialog below opens instead and no calendar request is made.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireActivity(),
                        Manifest.permission.WRITE_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        fragment.requireActivity(),
                        Manifest.permission.READ_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Long events go through the add-to-calendar dialog labelled with the add text
                    // and request the event only when it is dismissed; other events are requested
                    // at once.
                    if (fragment.event?.event?.isLongEvent == true) {
                        val event = fragment.event?.event
                        val button = fragment.getString(R.string.event_details_btn_add)
                        val addDialog = AddToCalendarDialog().apply {
                            arguments = Bundle().apply {
                                putParcelable("event", event)
                                putString("textBtnAdd", button)
                            }
                        }
                        addDialog.show(fragment.childFragmentManager, "AddToCalendarDialog")
                        addDialog.dismissCallback = {
                            fragment.requestEvent(null)
                        }
                    } else {
                        fragment.requestEvent(null)
                    }
                } else {
                    //выводим предупреждение
                    val title = fragment.getString(R.string.event_details_calendar_permission_title)
                    val text = fragment.getString(R.string.event_details_calendar_permission_text)
                    val button0 = fragment.getString(R.string.event_details_calendar_permission_btn0)
                    val button1 = fragment.getString(R.string.event_details_calendar_permission_btn1)
                    val spec = AppDialogSpec(
                        title = title,
                        text = text,
                        buttonLeft = DialogButton(button0, DialogButtonColor.TRANSPARENT_BLUE),
                        buttonRight = DialogButton(button1, DialogButtonColor.BLUE)
                    )
                    // The left button is transparent blue and the right one blue. The primary
                    // action goes to BaseUiState with code 2, and the create and destroy hooks go
                    // to ActionInvoker with codes 1 and 0.
                    val dialog =
                        AppDialogFragment.createDialog(null, spec)
                            .apply {
                                onDestroyCallback = { ActionInvoker(0).invoke(it) }
                                onCreateCallback = { ActionInvoker(1).invoke(it) }
                                primaryActionHandle = BaseUiState(fragment, 2)
                            }
                    dialog.show(fragment.childFragmentManager, "AppDialogFragment")
                }
            }
            7 ->{
                // если не нравится
                val it = p1 as View
                val title = fragment.getString(R.string.report_event_title)
                val text = fragment.getString(R.string.report_event_desc)
                val bt0 = fragment.getString(R.string.report_event_btn0)
                val bt1 = fragment.getString(R.string.report_event_btn1)
                // The result of the report confirmation goes to BaseUiState with code 1.
                val btCallback = BaseUiState(fragment, 1)
                DialogHelper2.showConfirmDialog(
                    caller = fragment,
                    title = title,
                    desc = text,
                    bt0 = bt0,
                    bt1 = bt1,
                    btCallback = btCallback
                )
            }
            8 ->{
                // p1 is a tab position. An out-of-range position yields no tab from getTabAt and
                // is ignored.
                val pos = p1 as Int
                fragment.getBinding3().tabLayout.getTabAt(pos)?.select()
            }
            9 ->{
                // A null response is ignored. Otherwise it replaces the fragment's event and is
                // bound with bindEvent only, without the rest of the screen setup done by the
                // default branch.
                val event = p1 as EventResponse?
                event?.let {
                    fragment.event = event
                    fragment.bindEvent(it)
                }
            }
            else ->{
                // Full screen binding for a loaded response. Order matters: the check-in step
                // reads animationStarted from id 3 before it is cleared, and the button container
                // is hidden last, after every button's visibility has been decided.
                val it = p1 as EventResponse

                // Check-in runs only once, for the load started by id 3. The flag is cleared after
                // either outcome, so later deliveries only redraw.
                if (fragment.animationStarted) {

                    val event = it.event

                    if (event?.isAvailableForCheckIn == true) {

                        // With camera access, the view model is marked as searching and the router
                        // opens ScreenFactory(23). Without it, the permission dialog appears with
                        // BaseUiState code 0 as its callback.
                        if (ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            val viewModel = fragment.getViewModel()
                            viewModel.isSearching = true
                            viewModel.router.navigateTo(ScreenFactory(23))
                        } else {
                            DialogHelper2.showPermissionDialog(fragment, callback = BaseUiState(fragment, 0))
                        }
                    } else {
                        // When check-in is not yet open, tells the user when it opens. startAt is
                        // taken as seconds and checkInDuration as minutes, so startAt 7,200 with a
                        // duration of 30 gives 7,200,000 − 1,800,000 = 5,400,000 ms. That moment
                        // is shown as day and month name plus hours and minutes in the device
                        // locale.
                        it.event?.let { event ->
                            val startTicketAddDelay =
                                (event.startAt.toLong() * 1000) - (event.checkInDuration * 60000)
                            val formatData =
                                SimpleDateFormat("dd MMMM", Locale.getDefault())
                            val formatTime =
                                SimpleDateFormat("HH:mm", Locale.getDefault())

                            val arg1 = formatData.format(Date(startTicketAddDelay))
                            val arg2 = formatTime.format(Date(startTicketAddDelay))

                            DialogHelper2.showInfoDialog(
                                fragment,
                                title = fragment.getString(R.string.event_details_dialog_title_checkin),
                                text = fragment.getString(
                                    R.string.event_details_dialog_text_checkin,
                                    arg1,
                                    arg2
                                )
                            )
                        }
                    }
                    fragment.animationStarted = false
                }
                // Stored before the binding below, so the other ids that read fragment.event act
                // on this response.
                fragment.event = it

                //Установим обложку карточки под категорию
                if (it.event?.category?.id != 1) {
                    // Category id 1 gets the ic_ellipse_prg cover; every other id, and a missing
                    // category or event, gets ic_ellipse_cat.
                    fragment.getBinding3().viewCategory.background = DialogHelper2.getDrawableCompat(
                        fragment,
                        R.drawable.ic_ellipse_cat
                    )
                } else {
                    fragment.getBinding3().viewCategory.background = DialogHelper2.getDrawableCompat(
                        fragment,
                        R.drawable.ic_ellipse_prg
                    )
                }

                // The cover is shown only when isUserRegistered is true; false and null both hide
                // it.
                fragment.getBinding3().viewCategory.visibility = if (it.isUserRegistered == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                fragment.getBinding3().textPeriod.text = it.event?.period
                fragment.getBinding3().textPeriod.visibility = View.VISIBLE

                //Указали старое или событие, которое прошло
                if (it.event != null && it.event?.endAt!! < Calendar.getInstance().timeInMillis / 1000) {
                    // endAt is in seconds, so the current milliseconds are divided by 1000 before
                    // comparing. This only hides the view, never shows it again, and a present
                    // event with a null endAt throws at the !!.
                    fragment.getBinding3().viewUpcoming.visibility = View.GONE
                }

                fragment.getBinding3().textName.text = it.event?.name
                fragment.getBinding3().textPlace.text = it.event?.place
                fragment.getBinding3().textPlace.visibility = View.VISIBLE
                // Tags are joined with joinToString's default ", " separator; the tags row is
                // hidden for null or empty lists.
                fragment.getBinding3().textTags.text = it.event?.tags?.joinToString()
                fragment.getBinding3().layoutTags.visibility = if (!it.event?.tags.isNullOrEmpty()) View.VISIBLE else View.GONE

                //Обработка разметки
                val description = it.event?.description
                // For example "10+20" becomes "10 20", while "a+b" and "10 + 20" stay as they are.
                // The result is parsed as HTML with images loaded through WeakImageGetter,
                // trimmed, and given tappable links. A null description leaves the previous text
                // in place.
                if (description != null) {
                    // Replace '+' between digits with a space
                    val regex = "(?<=\\d)\\+(?=\\d)"
                    // Create a pattern and matcher to replace '+' between digits with a space
                    val pattern = Pattern.compile(regex)
                    val matcher = pattern.matcher(description)
                    // Replace '+' between digits with a space
                    val fixedText = matcher.replaceAll(" ")
                    // Set the processed HTML text to the TextView
                    val imageGetter = WeakImageGetter(fragment.getBinding3().textDescription)
                    fragment.getBinding3().textDescription.text =
                        Html.fromHtml(fixedText, 0, imageGetter, null).trim()
                    fragment.getBinding3().textDescription.movementMethod = LinkMovementMethod.getInstance()
                }

                val images: List<String> = it.event?.images ?: emptyList()
                if (images.isNotEmpty()) {
                    fragment.getBinding3().layoutGallery.visibility = View.VISIBLE
                    // The pager adapter is kept in fragment.sheetHolder as well as being set on
                    // the pager.
                    fragment.sheetHolder = GalleryPagerAdapter(fragment, images, 0)
                    fragment.getBinding3().viewPagerGallery.adapter = fragment.sheetHolder
                    fragment.getBinding3().viewPagerGallery.visibility = View.VISIBLE

                    // Tabs and thumbnails appear only for more than one image; a single image
                    // shows just the pager.
                    fragment.getBinding3().tabLayout.visibility =
                        if (images.size > 1) View.VISIBLE else View.GONE

                    // The mediator creates one tab per pager page and keeps the selections in
                    // sync; its empty configurator leaves the tabs without text.
                    TabLayoutMediator(
                        fragment.getBinding3().tabLayout, fragment.getBinding3().viewPagerGallery
                    ) { _, _ ->
                    }.attach()

                    if (images.size == 1) {
                        fragment.getBinding3().recyclerThumbnails.visibility = View.GONE
                    } else {
                        val adapter = ImageUrlAdapter(fragment.requireContext(), fragment.glide, images)
                        with(fragment.getBinding3().recyclerThumbnails) {
                            layoutManager =
                                LinearLayoutManager(
                                    context,
                                    RecyclerView.HORIZONTAL,
                                    false
                                )
                            this.adapter = adapter
                            visibility = View.VISIBLE
                        }
                        // Thumbnail clicks go to PhotoListHandler with the same image list.
                        adapter.clickCallback = PhotoListHandler(fragment, images, 0)
                    }


                } else {
                    // Without images, the gallery and thumbnails are hidden; the pager adapter and
                    // fragment.sheetHolder keep whatever they held before.
                    fragment.getBinding3().layoutGallery.visibility = View.GONE
                    fragment.getBinding3().recyclerThumbnails.visibility = View.GONE
                }

                fragment.bindEvent(it)

                // The external button is shown for any non-empty actionUrl. It is labelled with
                // actionTitle when that is non-empty, and with the default text otherwise.
                if (it.event?.actionUrl.isNullOrEmpty()) {
                    fragment.getBinding3().buttonExternal.visibility = View.GONE
                } else {
                    fragment.getBinding3().buttonExternal.visibility = View.VISIBLE
                    if (it.event?.actionTitle.isNullOrEmpty()) {
                        fragment.getBinding3().buttonExternal.text =
                            fragment.getString(R.string.event_details_btn_external)
                    } else {
                        fragment.getBinding3().buttonExternal.text = it.event?.actionTitle.toString()
                    }
                }

                // buttonTickandAdd, buttonScan and buttonRegister are all hidden unless the event
                // asks for an action button and has not ended. Here endAt is converted to
                // milliseconds and compared with the current time.
                if (it.event != null && it.event?.showActionButton == true) {

                    if (it.event?.endAt!! * 1000 < System.currentTimeMillis()) {

                        fragment.getBinding3().buttonTickandAdd.visibility = View.GONE
                        fragment.getBinding3().buttonScan.visibility = View.GONE
                        fragment.getBinding3().buttonRegister.visibility = View.GONE

                    } else {

                        //Кнопки отметки только для записанных, кроме категории 1
                        val isCheckInShown =
                            it.isUserRegistered == true && it.event?.category?.id != 1

                        // isCheckInShown needs isUserRegistered true and a category other than 1.
                        // With it, selfCheckIn alone shows buttonTickandAdd, both flags show
                        // buttonTickandAdd and buttonScan with the alternate label, and
                        // checkInByVerifier alone shows buttonScan. Any other case, including both
                        // flags false or an unregistered user, falls through to the registration
                        // checks.
                        if (isCheckInShown && it.event?.selfCheckIn == true && it.event?.checkInByVerifier == false) {
                            //Показываем кнопку buttonTickandAdd

                            fragment.getBinding3().buttonTickandAdd.visibility = View.VISIBLE
                            fragment.getBinding3().buttonScan.visibility = View.GONE
                            fragment.getBinding3().buttonRegister.visibility = View.GONE

                            fragment.getBinding3().textTickandAdd.text = fragment
                                .getString(R.string.event_details_tickand_add)

                        } else if (isCheckInShown && it.event!!.selfCheckIn && it.event!!.checkInByVerifier) {
                            //Показываем кнопки buttonTickandAdd и buttonScan

                            fragment.getBinding3().buttonTickandAdd.visibility = View.VISIBLE
                            fragment.getBinding3().buttonScan.visibility = View.VISIBLE
                            fragment.getBinding3().buttonRegister.visibility = View.GONE

                            fragment.getBinding3().textTickandAdd.text = fragment
                                .getString(R.string.event_details_tickand_add1)
                            fragment.getBinding3().buttonScan.text = fragment
                                .getString(R.string.event_details_scan)

                        } else if (isCheckInShown && !it.event!!.selfCheckIn && it.event!!.checkInByVerifier) {
                            //Показываем кнопку buttonScan

                            fragment.getBinding3().buttonTickandAdd.visibility = View.GONE
                            fragment.getBinding3().buttonRegister.visibility = View.GONE
                            fragment.getBinding3().buttonScan.visibility = View.VISIBLE

                            fragment.getBinding3().buttonScan.text = fragment
                                .getString(R.string.event_details_scan)
                        } else if (it.event!!.isAvailableForRegistration) {
                            // A full event keeps buttonRegister visible but restyles it as a
                            // non-clickable no-places label; for example, a limit of 50 with
                            // ticketCount 50 or more. A null limit skips this check; ticketCount
                            // must be non-null whenever a limit is set.
                            if (it.event?.participantsLimit != null && it.event?.participantsLimit!! <= it.event?.ticketCount!!
                            ) {

                                fragment.getBinding3().buttonRegister.visibility = View.VISIBLE
                                fragment.getBinding3().buttonTickandAdd.visibility = View.GONE
                                fragment.getBinding3().buttonScan.visibility = View.GONE
                                fragment.getBinding3().buttonRegister.setBackgroundResource(
                                    R.drawable.bg_button_collection
                                )
                                fragment.getBinding3().buttonRegister.text = fragment
                                    .getString(R.string.event_details_btn_places_no)
                                fragment.getBinding3().buttonRegister.setTextColor(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.textColor0
                                    )
                                )
                                fragment.getBinding3().buttonRegister.setClickable(false)
                            } else if (it.event!!
                                    .isAvailableForRegistration && it.isUserRegistered == false
                            ) {

                                // Registration is offered only when isUserRegistered is exactly
                                // false. A registered user, or a null flag, leaves the three
                                // buttons as earlier bindings set them.
                                fragment.getBinding3().buttonScan.visibility = View.GONE
                                fragment.getBinding3().buttonTickandAdd.visibility = View.GONE
                                fragment.getBinding3().buttonRegister.visibility = View.VISIBLE
                            }
                        } else {
                            // An event open neither for this user's check-in nor for registration
                            // shows none of the three buttons.
                            fragment.getBinding3().buttonTickandAdd.visibility = View.GONE
                            fragment.getBinding3().buttonScan.visibility = View.GONE
                            fragment.getBinding3().buttonRegister.visibility = View.GONE
                        }
                    }
                } else {
                    fragment.getBinding3().buttonTickandAdd.visibility = View.GONE
                    fragment.getBinding3().buttonScan.visibility = View.GONE
                    fragment.getBinding3().buttonRegister.visibility = View.GONE
                }
                // The content replaces the progress indicator only once everything above has been
                // bound.
                fragment.getBinding3().layoutContent.visibility = View.VISIBLE
                fragment.getBinding3().progress.visibility = View.GONE

                // This depends only on the response's availableActions list, not on
                // isUserRegistered.
                fragment.getBinding3().buttonUnregister.visibility =
                    if (it.availableActions?.contains("unregister") == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // The whole button area collapses when none of the five buttons ended up visible.
                // This branch only ever hides layoutButtons and never sets it back to visible.
                if (fragment.getBinding3().buttonTickandAdd.visibility != View.VISIBLE &&
                    fragment.getBinding3().buttonScan.visibility != View.VISIBLE &&
                    fragment.getBinding3().buttonRegister.visibility != View.VISIBLE &&
                    fragment.getBinding3().buttonExternal.visibility != View.VISIBLE &&
                    fragment.getBinding3().buttonUnregister.visibility != View.VISIBLE
                ) {
                    fragment.getBinding3().layoutButtons.visibility = View.GONE
                }
            }
        }
        return
    }
}
