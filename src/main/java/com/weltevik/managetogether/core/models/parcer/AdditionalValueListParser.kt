/*
 * Turns a JSON value into a list of AdditionalValue: an array is mapped element by element, while
 * an object, null or any other kind yields an empty list. Each element must be an object with an
 * integer "val_id", kept as its decimal string, and a string "val_name".
 */
package com.weltevik.managetogether.core.models.parcer

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.weltevik.managetogether.core.models.AdditionalValue

class AdditionalValueListParser() : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        return if (json is JsonObject) {
            emptyList<AdditionalValue>()
        } else if (json is JsonArray) {
            json.map { element ->
                AdditionalValue((element as JsonObject).get("val_id").asInt.toString(), element.get("val_name").asString!!)
            }
        } else {
            emptyList<AdditionalValue>()
        }
    }

}
