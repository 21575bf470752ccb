/*
 * Maps a JSON array to a list of YearFilter, while an object, null or other input yields an empty
 * list. Each element first tries "obj_year"/"name" and then "year_id"/"year_name", so one array
 * may mix both naming schemes.
 */
package com.weltevik.managetogether.core.models.parcer

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.weltevik.managetogether.core.models.YearFilter

class YearFilterParserListParser(): JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        return if (json is JsonObject) {
            emptyList<YearFilter>()
        } else if (json is JsonArray) {
            json.map { element ->
                try {
                    // A missing field makes get return null, and the resulting
                    // NullPointerException selects the alternative names for this element only.
                    YearFilter((element as JsonObject).get("obj_year").asInt,(element as JsonObject).get("name").asString)
                }catch (e: NullPointerException){
                    // The object uses the alternative field names
                    YearFilter((element as JsonObject).get("year_id").asInt,(element as JsonObject).get("year_name").asString)
                }
            }
        } else{
            emptyList<YearFilter>()
        }
    }

}
