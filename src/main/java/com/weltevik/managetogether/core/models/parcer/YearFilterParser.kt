/*
 * Reads a YearFilter from an object using "obj_year" and "name". If either field is missing, get
 * returns null, the call on it throws NullPointerException, and the parser retries with "year_id"
 * and "year_name". If those are also missing, the exception propagates.
 */
package com.weltevik.managetogether.core.models.parcer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.weltevik.managetogether.core.models.YearFilter

class YearFilterParser(): JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        try {
            return YearFilter((json as JsonObject).get("obj_year").asInt,(json as JsonObject).get("name").asString)
        }catch (e: NullPointerException){
            // The object uses the alternative field names
            return YearFilter((json as JsonObject).get("year_id").asInt,(json as JsonObject).get("year_name").asString)
        }
    }

}
