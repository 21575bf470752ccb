/*
 * Reads a search response object and parses its "messages" array into MessageSearch items with a
 * fresh Gson, which has none of the adapters registered on the calling Gson. A non-object input,
 * or a missing or JSON-null "messages", yields a response with an empty list.
 */
package com.weltevik.managetogether.core.models.parcer

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.weltevik.managetogether.core.models.MessageSearch
import com.weltevik.managetogether.core.models.MessageSearchResponse
import com.google.gson.reflect.TypeToken as BaseAdapter

class MessageSearchParser(): JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        val gson = Gson()
        if (json is JsonObject) {
            // A "messages" value that exists but is not an array fails this cast and is not turned
            // into an empty result.
            val messages = json.asMap().get("messages")?.takeUnless { it.isJsonNull } as JsonArray?
            val items = messages?.let {
                gson.fromJson<List<MessageSearch>>(it, object : BaseAdapter<List<MessageSearch>>() {}.type)
            }
            return MessageSearchResponse(items ?: emptyList())
        } else {
            return MessageSearchResponse(emptyList<MessageSearch>())
        }
    }

}
