/*
 * Shows one QR code loaded by the hash passed in the fragment arguments, and lets the user go
 * back, act on the QR's status or save its image as a file. Setup in onActivityCreated starts the
 * load, wires three ClickHandler instances to the buttons and subscribes two QrObserver instances
 * to the view model's state and message streams. The observers write status into the fragment and
 * the handlers read it back, so the action button does nothing until a state with a QR has
 * arrived. Saving first checks storage permissions, and a granted request resumes the save through
 * onRequestPermissionsResult.
 */
package app.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import events.qr.GlobalLayoutAction
import timber.log.Timber
import app.permissions.PermissionChecker
import app.ui.BaseFragment
import app.ui.setOnClickAction
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.FragmentGaldaviaQrBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class QrFragment : BaseFragment<UiState>() {

    /** The screen's companion, as the dialog handlers name it. */
    companion object handler {}

    override fun getLayoutId(): Int = R.layout.fragment_galdavia_qr

    /**
     * Status id of the loaded QR, written by QrObserver and read by ClickHandler; it stays 0 until
     * data arrives.
     */
    var status: Int = 0
    var qrHash: String = ""
    var qrNumber = 0L
    var goBackToMain = false
    var qrBitmap: Bitmap? = null
    var pendingState = 0

    val viewModel: GaldaviaViewModel by viewModel()

    val binding: FragmentGaldaviaQrBinding by viewBinding(FragmentGaldaviaQrBinding::bind)
    private val qrObserver = QrObserver(this, 0)
    private val stateObserver = QrObserver(this, 1)

    /**
     * Writes the image currently shown in ivQrCode into a folder under the public Pictures
     * directory, then asks the media scanner to index the new file. Any failure before the toast,
     * including a view with no drawable, is only logged, so the user sees no message.
     */
    fun saveQrToGallery() {
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString()
        val file = File("$path/УВ")

        file.mkdirs()
        val format = SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault())
        val date = format.format(Date())
        // Example: "QR_2024-01-05 13-07-09.jpg"; two saves in the same second overwrite one file.
        // The name ends in .jpg although the data is PNG.
        val name = "QR_$date.jpg"

        val outFile = File(file, name)

        try {
            val outputStream = FileOutputStream(outFile)

            try {
                val bitmap = binding.ivQrCode.drawable.toBitmap()
                // PNG is lossless, so the quality value 90 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
                outputStream.flush()
            } finally {
                // The stream is closed even if compress or flush throws; the exception is only
                // logged.
                outputStream.close()
            }

            Toast.makeText(context, getString(R.string.msg_qr_was_saved_to_gallery), Toast.LENGTH_SHORT).show()

            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val f = File(outFile.path)
            val contentUri = Uri.fromFile(f)
            intent.data = contentUri
            requireContext().sendBroadcast(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a qr_hash argument nothing is loaded and qrHash stays empty; qrNumber and
        // goBackToMain fall back to 0 and false.
        arguments?.also {
            it.getString("qr_hash")?.apply {
                qrHash = this
                viewModel.loadQr(qrHash)
            }
            qrNumber = it.getLong("qr_number", 0)
            goBackToMain = it.getBoolean("go_back_to_main", false)
        }

        binding.ivQrCode.viewTreeObserver?.addOnGlobalLayoutListener(GlobalLayoutAction(this, 1))

        binding.btnBack.setOnClickAction(ClickHandler(this, 0))
        binding.btnSaveToGallery.setOnClickAction(ClickHandler(this, 1))
        binding.btnAction.setOnClickAction(ClickHandler(this, 2))

        // Both observers are bound to viewLifecycleOwner, so they stop with the view; states go to
        // the mode-0 observer and messages to the mode-1 one.
        viewModel.state.observe(viewLifecycleOwner, qrObserver)
        viewModel.message.observe(viewLifecycleOwner, stateObserver)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            2 -> {
                // The save runs only when the checker accepts the grant results; a refusal ends
                // silently.
                if (PermissionChecker.verifyPermissions(*grantResults)) {
                    saveQrToGallery()
                }
            }
        }
    }
}
