/*
 * Deserializes a draft JSON object into DraftData. It uses a fresh Gson in three ways: the whole
 * object becomes a flat key map, the "photo" array becomes a list of strings, and the "map" object
 * becomes a DraftMapAttribute. The input must be a JSON object.
 */
package com.weltevik.managetogether.core.models.parcer

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.weltevik.managetogether.core.models.DraftData
import com.weltevik.managetogether.core.models.DraftMapAttribute
import com.google.gson.reflect.TypeToken as BaseAdapter

class DraftValueParser(): JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        if (json == null)
            HashMap<String, Any>()

        val gson = Gson()
        val members = (json as JsonObject).asMap()
        val map = gson.fromJson(gson.toJsonTree(json), HashMap::class.java)!! as HashMap<String, Any>
        // The raw nested "map" entry is replaced by an empty string, so the structured map is
        // carried only by the third DraftData argument.
        map["map"] = ""
        // A missing or JSON-null "photo" gives an empty list, and a "photo" that is not an array
        // fails the cast. The same rule gives null for "map" on the next line.
        val photos = (members["photo"]?.takeUnless { it.isJsonNull } as JsonArray?)?.let { gson.fromJson<List<String>>(it, object : BaseAdapter<List<String>>() {}.type) } ?: emptyList()
        val mp = (members["map"]?.takeUnless { it.isJsonNull } as JsonObject?)?.let { gson.fromJson(it, DraftMapAttribute::class.java) }
        val item = DraftData(map as HashMap<String, String>, photos, mp)
        return item
    }

}
