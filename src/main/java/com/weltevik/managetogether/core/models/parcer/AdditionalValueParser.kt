/*
 * Builds one AdditionalValue from a JSON object, turning its integer "val_id" into a decimal
 * string and reading "val_name" as a string. The input must be an object that holds both fields.
 */
package com.weltevik.managetogether.core.models.parcer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.weltevik.managetogether.core.models.AdditionalValue

class AdditionalValueParser(): JsonDeserializer<Any>{
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        if (json == null) AdditionalValue("","")
        return AdditionalValue((json as JsonObject).get("val_id").asInt.toString(), (json as JsonObject).get("val_name").asString!!)
    }

}
