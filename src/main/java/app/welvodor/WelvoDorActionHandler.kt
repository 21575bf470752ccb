/*
 * Routes every click, LiveData update and dialog confirmation of ExternalSystemScanFragment
 * through one callable whose caseIndex picks the action. Kinds 0 to 5 cover exit, preview
 * restarts, flash toggling and the progress bar. Kind 6 turns a ScanResult into a dialog or
 * navigation, and kind 7 turns a LoadState into a link, a payment dialog or a message. Any other
 * index, such as 8 and 9 used for dialog confirms, dismisses the dialog passed in and restarts the
 * preview, so scanning resumes after each message.
 */
package app.welvodor

import app.ui.BaseViewModel
import app.ui.MapIconFactory
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.weltevik.managetogether.core.models.EposEvent
import com.weltevik.managetogether.core.models.EventResponse
import com.weltevik.managetogether.core.models.TransportTrip
import ralteno.PayTravelDialogFragment
import app.screens.InformationScreen
import app.screens.EposOrMessageScreen

/**
 * Обработчик событий ExternalSystemScanFragment; caseIndex выбирает действие.
 */
class WelvoDorActionHandler(private val caseIndex: Int, private val fragment: ExternalSystemScanFragment) : (Any?) -> Unit {
    /**
     * Builds the same handler with the arguments swapped, for callers that pass the fragment
     * first.
     */
    constructor(fragment: ExternalSystemScanFragment, caseIndex: Int) : this(caseIndex, fragment)

    override fun invoke(arg: Any?) {
        val i = this.caseIndex
        if (i == 0) {
            fragment.router.exit()
        } else if (i == 1) {
            (arg as AppCompatDialogFragment).dismiss()
            val codeScanner = fragment.codeScanner
            if (codeScanner != null) {
                codeScanner.startPreview()
            }
        } else if (i == 2) {
            val codeScanner2 = fragment.codeScanner
            if (codeScanner2 != null) {
                codeScanner2.startPreview()
            }
        } else if (i == 3) {
            // Kind 3 is the tap on the scanner view.
            val codeScanner3 = fragment.codeScanner
            if (codeScanner3 != null) {
                codeScanner3.startPreview()
            }
        } else if (i == 4) {
            val codeScanner4 = fragment.codeScanner
            // A null scanner takes the first branch, so only the icon changes. Otherwise the flash
            // flips and the icon follows it.
            if (codeScanner4 == null || !codeScanner4.isFlashEnabled) {
                val codeScanner5 = fragment.codeScanner
                if (codeScanner5 != null) {
                    codeScanner5.isFlashEnabled = true
                }
                fragment.binding.flashButton.setImageResource(2131231170)
            } else {
                val codeScanner6 = fragment.codeScanner
                if (codeScanner6 != null) {
                    codeScanner6.isFlashEnabled = false
                }
                fragment.binding.flashButton.setImageResource(2131231169)
            }
        } else if (i == 5) {
            val isLoading = arg as Boolean
            val progressBar = fragment.binding.progressBar
            // 0 and 8 are View.VISIBLE and View.GONE.
            progressBar.visibility = if (isLoading) 0 else 8
        } else if (i == 6) {
            val result = arg as ScanResult
            if (result is ScanSuccess) {
                val value = result.value
                if (value is EventResponse) {
                    val event = value.event
                    // The event name fills the string resource's format argument; a null event
                    // passes null.
                    fragment.showMessageDialog(fragment.getString(2131952612, event?.name), fragment.getString(2131951913))
                } else if (value is HashMap<*, *>) {
                    val map = value as Map<*, *>
                    fragment.showMessageDialog(map["text"].toString(), map["title"].toString())
                } else {
                    val viewModel: BaseViewModel = fragment.viewModel
                    // The scan screen is left before the next screen opens. A value of any other
                    // type only exits.
                    viewModel.router.exit()
                    if (value is TransportTrip) {
                        viewModel.router.navigateTo(InformationScreen(value))
                    } else if (value is EposEvent) {
                        viewModel.router.navigateTo(EposOrMessageScreen(value, null, 2))
                    }
                }
            } else if (result is ScanError) {
                val message = result.message
                var title = result.title
                // When status is false, the given title is replaced by a fixed string. The confirm
                // action, kind 8, restarts the preview.
                if (!result.status) {
                    title = fragment.getString(2131952609)
                }
                MapIconFactory.showDialog(
                    fragment.requireActivity(),
                    fragment.childFragmentManager,
                    title = title,
                    message = message,
                    onConfirm = WelvoDorActionHandler(8, fragment)
                )
            } else if (result is ClickAction) {
                // On confirm, this dialog runs kind 1, which dismisses it and restarts the
                // preview.
                fragment.showPermissionDeniedDialog()
            }
        } else if (i == 7) {
            val state = arg as LoadState
            if (state is QrDataState) {
                val qrDataResponse = state.data
                val info = qrDataResponse?.info
                // A string info is opened as a link by any app handling VIEW; an invalid or
                // unhandled URL is ignored.
                if (info is String) {
                    val url = info.toString()
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    try {
                        fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                } else {
                    val payTravelDialogFragment = PayTravelDialogFragment()
                    val bundle = Bundle()
                    // The whole response is handed to the payment dialog under the key arg_data.
                    bundle.putParcelable("arg_data", qrDataResponse)
                    payTravelDialogFragment.arguments = bundle
                    payTravelDialogFragment.show(fragment.childFragmentManager, "PayTravelDialog")
                    // When the payment dialog closes, the preview starts again, as on the other
                    // dismiss paths.
                    payTravelDialogFragment.dismissCallback = { _, _ -> fragment.codeScanner?.startPreview() }
                }
            } else if (state is MessageState) {
                val messageData = state.data
                fragment.showMessageDialog(messageData?.text, messageData?.title)
            } else if (state is ErrorState) {
                // ErrorState, the view model's initial state, shows a fixed message and title.
                fragment.showMessageDialog(fragment.getString(2131951667), fragment.getString(2131951694))
            }
        } else {
            (arg as AppCompatDialogFragment).dismiss()
            val codeScanner7 = fragment.codeScanner
            if (codeScanner7 != null) {
                codeScanner7.startPreview()
            }
        }
    }
}
