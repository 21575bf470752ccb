/*
 * A one-shot layout listener that removes itself first, then works from the freshly measured width
 * of the host's qrImage. Kind 0 only stores that width on an EventQrCodeDialog. Any other kind
 * treats the host as a QrFragment: it draws qrNumber as a centred caption and generates a square
 * QR bitmap of that width from qrHash. It then stacks the code above the caption in qrBitmap and
 * loads the result into qrImage with Glide.
 */
package events.qr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.callbacks.QrFragment
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import app.ui.views.ViewUtils

internal class GlobalLayoutAction(
    private val fragment: Fragment,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val df = fragment as EventQrCodeDialog
                df.binding.qrImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                df.width = df.binding.qrImage.width
            }
            else -> {
                val f = fragment as QrFragment
                f.binding.qrImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                f.pendingState = f.binding.qrImage.width

                val ff = ResourcesCompat.getFont(f.requireContext(), R.font.aileron_bold)
                val text = ViewUtils.toDisplayText(f.qrNumber)
                val textSize = f.resources.getDimension(R.dimen.max_font_size)
                val qrWidth = f.pendingState
                val paint =
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        this.textSize = textSize
                        this.color = Color.BLACK
                        this.textAlign = Paint.Align.LEFT

                        // The bold font is optional; if it cannot be loaded, the paint keeps its
                        // default typeface.
                        if (ff != null) {
                            this.typeface = ff
                        }
                    }

                // ascent is negative, so its negation is the baseline's offset from the top. For
                // example, ascent -30 and descent 8 give a baseline of 30 and a caption 38 px
                // tall, and the + 0.5f rounds the measured sizes to the nearest pixel.
                val baseline = -paint.ascent()
                val textWidthInt = (paint.measureText(text) + 0.5f).toInt()
                val textHeight = (paint.descent() + baseline + 0.5f).toInt()

                val textBitmap = Bitmap.createBitmap(qrWidth, textHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(textBitmap)
                canvas.drawColor(Color.WHITE)
                // With left alignment, x is the text's left edge, so half the width minus half the
                // text width centres it. For example, a 600 px image with 200 px of text starts
                // the text at 200.
                canvas.drawText(
                    text,
                    qrWidth / 2f - textWidthInt / 2f,
                    baseline,
                    paint,
                )

                val qr =
                    QrCodeGenerator(f.qrHash)
                        .apply {
                            this.width = f.pendingState
                            this.height = f.pendingState
                        }.generate()
                // The code image on top, the caption below it.
                f.qrBitmap = qr.config?.let { Bitmap.createBitmap(f.pendingState, textBitmap.height + qr.height, it) }

                val finalCanvas = Canvas(f.qrBitmap!!)
                finalCanvas.drawBitmap(qr, Matrix(), null)
                finalCanvas.drawBitmap(textBitmap, 0f, qr.height.toFloat(), null)

                Glide
                    .with(f.requireContext())
                    .load(f.qrBitmap)
                    .into(f.binding.qrImage)
            }
        }
    }
}
