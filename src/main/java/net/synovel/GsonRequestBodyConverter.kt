/*
 * Turns a value into a JSON request body for Retrofit. The type adapter writes the value through a
 * Gson JSON writer into an in-memory UTF-8 buffer, and the buffer's bytes become the body, tagged
 * with a JSON media type.
 */
package net.synovel

import app.ui.views.ViewUtils
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

internal class GsonRequestBodyConverter(
        private val gson: Gson,
        private val typeAdapter: TypeAdapter<Any>
) : Converter<Any, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: Any): RequestBody? {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        typeAdapter.write(jsonWriter, value)
        // Closing the writer flushes any buffered characters into the buffer. Reading the buffer
        // before this could give a truncated body.
        jsonWriter.close()
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString())
    }

    companion object {

        private val JSON_MEDIA_TYPE = ViewUtils.mediaTypeOf("application/json; charset=UTF-8")
    }

}
