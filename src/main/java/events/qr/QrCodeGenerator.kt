/*
 * Turns a text into a bitmap of a QR code: ZXing encodes the text, or an empty one when it is
 * null, into a bit matrix with no quiet-zone margin, and each matrix cell becomes one black or
 * white pixel.
 */
package events.qr

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** Draws [text] as a black-on-white QR code of [width] x [height] pixels (ZXing). */
class QrCodeGenerator(private val text: String?) {
    var width = 0
    var height = 0

    fun generate(): Bitmap {
        val matrix = QRCodeWriter().encode(text.orEmpty(), BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to 0))
        // The bitmap takes the matrix's size, which can be larger than a small requested width and
        // height.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
