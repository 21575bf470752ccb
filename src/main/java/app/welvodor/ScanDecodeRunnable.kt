/*
 * Splits one scanned code into its comma-separated key=value pairs and picks the view model
 * request or dialog for it. The preview stops first. The enabled systems come from a
 * comma-separated preference and are cut down to the entries from the first "epos" or "esop" on.
 * The "p=" and "c=" pairs choose the branch, and only "internal" goes on to read "s=", "event="
 * and "token=".
 */
package app.welvodor

import app.bootstrap.AppHelper
import com.google.zxing.Result as ResultData

/**
 * A code the scanner read, handled on the main thread: a resident's code ("p=uv") goes by its system ("c=") to
 * EPOS, the fare, an event's registration or check-in, or the eco request, when the card has that system; any
 * other code goes to the external systems' request.
 */
class ScanDecodeRunnable(val receiver: ExternalSystemScanFragment, val argument: ResultData) : Runnable {

    override fun run() {
        val result  = argument as ResultData
        val fragment = receiver as ExternalSystemScanFragment

        val scannedText: String = result.text
        scannedText.let {
            // The preview is stopped before any request or dialog, and nothing in this method
            // starts it again.
            fragment.codeScanner?.stopPreview()
            val qrData = scannedText.split(",")
            // When the preference is unset, "" splits to one empty entry, which the filter drops,
            // so the list ends up empty.
            val systemListString =fragment.getViewModel().getPreferences().sharedPreferences
                .getString("shared_preferences_digital_systems", "")
            val systemListWithCamera  = systemListString?.split(",")
            // Keep every system from the first "epos" or "esop" entry onwards
            var esopOrEposFound = false
            // The flag is shared across the calls, so order matters. For "camera,epos,internal",
            // "camera" is dropped, "epos" sets the flag and is kept, and "internal" is kept, which
            // gives [epos, internal].
            val systemList = systemListWithCamera?.filter { item ->
                when {
                    esopOrEposFound -> {
                        true
                    }
                    item == "epos" || item == "esop" -> {
                        esopOrEposFound = true
                        true
                    }
                    else -> {
                        false
                    }
                }
            } ?: emptyList()

            val finalSystemList = systemList.toMutableList()

            // A pair is found by contains, not by prefix, and substringAfter takes what follows
            // the first "c=". For "p=uv,c=epos", camera is "epos".
            val cameraPrPair = qrData.find { it.contains("c=") }
            val camera = cameraPrPair?.substringAfter("c=")
            val permissionPrPair = qrData.find { it.contains("p=") }
            val permission = permissionPrPair?.substringAfter("p=")
            // Any code without "p=uv", including one with no "p=" pair at all, goes to the
            // external systems' request.
            if (permission == "uv") {
                // With no "c=" pair, or with a system not in the list, the code ends in the
                // permission denied dialog.
                if (camera?.let { finalSystemList.contains(it) } == true) {
                    when (camera) {
                        "epos" -> {
                            fragment.getViewModel().submitQrDataEpos(scannedText)
                        }
                        "esop" -> {
                            fragment.getViewModel().submitQrDataEsop(scannedText)
                        }
                        "internal" -> {
                            // This split matches qrData, so it holds the same pairs.
                            val internalQrData = scannedText.split(",")
                            val systemPrPair = internalQrData.find { it.contains("s=") }
                            val system = systemPrPair?.substringAfter("s=")
                            if (system == "event_registration") {
                                val eventPrPair = internalQrData.find { it.contains("event=") }
                                val eventId = eventPrPair?.substringAfter("event=")
                                val eventFragment = AppHelper.createEventFragment(eventId);
                                eventFragment.show(fragment.getChildFragmentManager(), "EventDetailFragment")
                                // The destroy callback is set after show(), with kind 2 and the
                                // scan fragment as receiver.
                                eventFragment.onDestroyCallback = WelvoDorActionHandler(fragment, 2)
                            }
                            else if (system == "event_check_in") {
                                val tokenPrPair = internalQrData.find { it.contains("token=") }
                                val token = tokenPrPair?.substringAfter("token=")
                                // A check-in code without "token=" starts no request, and the
                                // preview stays stopped.
                                token?.let {
                                    fragment.getViewModel().checkInEvent(token)
                                }
                            }
                            else {
                                fragment.getViewModel().submitQrData(scannedText)
                            }
                        }
                        else -> fragment.getViewModel().submitQrData(scannedText)
                    }
                }
                else {
                    fragment.showPermissionDeniedDialog()
                }
            }
            else {
                // toString prints the list as "[x=1, y=1]". Taking away the brackets sends "x=1,
                // y=1" for the scanned "x=1,y=1".
                fragment.getViewModel().submitExternalSystemData(
                    qrData.toString().replace("]", "").replace("[", "")
                )
            }
        }
    }
}

/** The screen's view model, under the name the scan handling calls it by. */
private fun ExternalSystemScanFragment.getViewModel() = viewModel

private fun ExternalSystemScanViewModel.getPreferences() = preferences
