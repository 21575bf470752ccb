package events.qr

import android.view.View
import androidx.lifecycle.Observer
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.EventResponse

/** The QR dialog's observer of the loaded event (kind 1): the ticket's code drawn as a QR code, with the event's name and place. */
class ViewStateObserver(private val dialog: EventQrCodeDialog, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val response = ((value as? BasicResponse<*, *>)?.data ?: value) as? EventResponse ?: return
        val binding = dialog.binding
        binding.progressBar.visibility = View.GONE
        binding.messageTextView.text = response.event?.name
        binding.positionView.text = response.event?.place
        // Before the first layout the width is 0, and the code is drawn at its smallest size.
        val code = QrCodeGenerator(response.event?.token).apply {
            width = dialog.width
            height = dialog.width
        }.generate()
        binding.qrImage.setImageBitmap(code)
    }
}
