/*
 * Connects media and image-loading interfaces to concrete behaviour and collects a few unrelated
 * static helpers. The media retriever reads from a ParcelFileDescriptor, the bitmap callbacks do
 * nothing, and GIF "encoding" copies the byte buffer already held by the GIF's decoder into a
 * file. The companion helpers build protocol-name lists and their length-prefixed byte form,
 * decode hex and UTF-8 into ByteString values, and create a SendFormDialogFragment with its
 * arguments. encodeProtocols is built on toProtocolNames; the other members are independent of
 * each other.
 */
package media.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import buffers.BufferFiles
import bytes.Buffer
import bytes.ByteString
import decode.BitmapCallbacks
import decode.MediaInitializer
import ui.ecoform.SendFormDialogFragment
import encoding.HexDigits
import gif.GifImage
import http.Protocol
import java.io.EOFException
import java.io.File
import java.io.IOException
import load.FileEncoder
import load.LoadOptions
import pool.BitmapStore
import resource.ResourceHolder

class ActionDialogFactory : MediaInitializer, BitmapCallbacks, FileEncoder {

    /**
     * The options are ignored, so every load reports the same type value, 1.
     */
    override fun getImageType(options: LoadOptions): Int {
        return 1
    }

    override fun setDataSource(retriever: MediaMetadataRetriever, data: Any) {
        // The unchecked cast throws ClassCastException when data is not a ParcelFileDescriptor.
        retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Empty body: the bitmap is neither recycled nor handed to the store.
     */
    override fun consumeBitmap(bitmap: Bitmap, store: BitmapStore) {
    }

    override fun release() {
    }

    override fun encodeGifToFile(data: Any, file: File, options: LoadOptions): Boolean {
        // Both casts are unchecked, so input of the wrong type throws ClassCastException instead
        // of returning false; only IOException is turned into false.
        val drawable = (data as ResourceHolder).get() as GifImage
        return try {
            // No frames are re-encoded: the output file receives the raw bytes already held by the
            // frame loader's decoder.
            BufferFiles.writeToFile(drawable.state.frameLoader.decoder.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // The warning is logged only when that tag is loggable at WARN, but the method returns
            // false in either case.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    companion object {

        @JvmStatic
        fun toProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            // HTTP_1_0 is dropped, so [HTTP_1_0, HTTP_2] yields one name, and the list is
            // allocated at the size of what remains.
            val filtered = protocols.filterNot { it == Protocol.HTTP_1_0 }
            return filtered.mapTo(ArrayList(filtered.size)) { it.protocol }
        }

        /** Writes each protocol name prefixed by its length. */
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            for (name in toProtocolNames(protocols)) {
                // Each name is preceded by a single length byte taken from name.length, so ["h2"]
                // becomes the bytes 2, 'h', '2'.
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            // Reads everything that was written, which leaves the local buffer empty.
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // An odd length cannot form whole bytes, so input such as "abc" is rejected before any
            // decoding happens.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $hex")
            }
            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // Each pair of characters becomes one byte; for "1f", high is 1 shl 4 = 16 and low
                // is 15, giving 31.
                val high = HexDigits.decodeHexDigit(hex[i * 2]) shl 4
                result[i] = (HexDigits.decodeHexDigit(hex[i * 2 + 1]) + high).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val bytes = text.toByteArray(Charsets.UTF_8)
            val byteString = ByteString(bytes)
            // The source string is kept on the result so its text does not have to be decoded
            // again from the bytes.
            byteString.utf8 = text
            return byteString
        }

        @JvmStatic
        fun newInstance(
            ecoId: String,
            customerName: String?,
            customerPhone: String?,
            customerEmail: String?,
            customerInformation: String?
        ): SendFormDialogFragment {
            val fragment = SendFormDialogFragment()
            val args = Bundle()
            // The nullable customer fields are stored as they are, so a missing value appears as
            // null under its key.
            args.putString("eco.id", ecoId)
            args.putString("name", customerName)
            args.putString("phone", customerPhone)
            args.putString("email", customerEmail)
            args.putString("info", customerInformation)
            fragment.arguments = args
            return fragment
        }
    }
}
