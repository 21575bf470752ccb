/*
 * Checks the custom Gson deserializers for drafts, message-search results, additional values and
 * year filters, all registered on one Gson. Each list parser is registered under the generic list
 * type built from a TypeToken, so it is used only when fromJson is given that same type. The tests
 * feed each parser well-formed JSON, alternative field names, and absent, null or wrongly shaped
 * input, then compare the results with model objects built directly.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.weltevik.managetogether.core.models.parcer.AdditionalValueListParser
import com.weltevik.managetogether.core.models.parcer.AdditionalValueParser
import com.weltevik.managetogether.core.models.parcer.DraftValueParser
import com.weltevik.managetogether.core.models.parcer.MessageSearchParser
import com.weltevik.managetogether.core.models.parcer.YearFilterParser
import com.weltevik.managetogether.core.models.parcer.YearFilterParserListParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The parsers as the app's Gson registers them (app/registry2/GsonFactory.createGson). */
class ModelParsersTest {
    /**
     * TypeToken captures the full List<YearFilter> type, which a class literal cannot express
     * because generics are erased at run time.
     */
    private val yearList = object : TypeToken<List<YearFilter>>() {}.type
    private val valueList = object : TypeToken<List<AdditionalValue>>() {}.type
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DraftData::class.java, DraftValueParser())
        .registerTypeAdapter(MessageSearchResponse::class.java, MessageSearchParser())
        .registerTypeAdapter(AdditionalValue::class.java, AdditionalValueParser())
        .registerTypeAdapter(valueList, AdditionalValueListParser())
        .registerTypeAdapter(YearFilter::class.java, YearFilterParser())
        .registerTypeAdapter(yearList, YearFilterParserListParser())
        .create()

    @Test fun yearFiltersReadBothNamingSchemesAndOnlyFromArrays() {
        assertEquals(YearFilter(2023, "2023 year"), gson.fromJson("""{"obj_year":2023,"name":"2023 year"}""", YearFilter::class.java))
        // year_id and year_name are a second naming that fills the same YearFilter fields as
        // obj_year and name.
        assertEquals(YearFilter(2021, "old"), gson.fromJson("""{"year_id":2021,"year_name":"old"}""", YearFilter::class.java))
        val list: List<YearFilter> = gson.fromJson("""[{"obj_year":1,"name":"a"},{"year_id":2,"year_name":"b"}]""", yearList)
        assertEquals(listOf(YearFilter(1, "a"), YearFilter(2, "b")), list)
        // An object where a list is expected gives an empty list rather than an error.
        assertEquals(emptyList<YearFilter>(), gson.fromJson<List<YearFilter>>("""{"obj_year":1}""", yearList))
    }

    @Test fun additionalValuesKeepTheIdAsDecimalText() {
        // A numeric val_id is kept as its decimal text, so 7 becomes "7".
        assertEquals(AdditionalValue("7", "seven"), gson.fromJson("""{"val_id":7,"val_name":"seven"}""", AdditionalValue::class.java))
        val list: List<AdditionalValue> = gson.fromJson("""[{"val_id":1,"val_name":"x"}]""", valueList)
        assertEquals(listOf(AdditionalValue("1", "x")), list)
        // An empty object given for the list type also gives an empty list.
        assertEquals(emptyList<AdditionalValue>(), gson.fromJson<List<AdditionalValue>>("{}", valueList))
    }

    @Test fun messageSearchReadsMessagesAndToleratesTheirAbsence() {
        val found = gson.fromJson(
            """{"messages":[{"id":"1","comment_id":"2","object_id":"3","object_name":"Park","comment_text":"Broken bench","category_id":"4"}]}""",
            MessageSearchResponse::class.java)
        assertEquals(1, found.messages.size)
        assertEquals("Broken bench", found.messages[0].comment_text)
        // Both a missing messages key and a bare array give an empty messages list instead of null
        // or an exception.
        assertTrue(gson.fromJson("{}", MessageSearchResponse::class.java).messages.isEmpty())
        assertTrue(gson.fromJson("[]", MessageSearchResponse::class.java).messages.isEmpty())
    }

    @Test fun draftWithNullPhotoAndMapKeepsItsText() {
        val draft = gson.fromJson("""{"text":"Pothole","photo":null,"map":null}""", DraftData::class.java)
        // Other fields go into extraData by name; a null photo and a null map give an empty photo
        // list and no map.
        assertEquals("Pothole", draft.extraData["text"])
        assertEquals(emptyList<String>(), draft.photo)
        assertNull(draft.map)
    }

    @Test fun draftSplitsPhotosAndMapFromTheOtherFields() {
        val draft = gson.fromJson(
            """{"text":"Pothole","photo":["a.jpg","b.jpg"],"map":{"type":"coords","longitude":"56.2","latitude":"58.0","address":"Main st","object":"12"}}""",
            DraftData::class.java)
        assertEquals(listOf("a.jpg", "b.jpg"), draft.photo)
        assertEquals("Pothole", draft.extraData["text"])
        // The map key stays in extraData with an empty string, while its object is parsed into
        // draft.map.
        assertEquals("", draft.extraData["map"])
        assertEquals("12", draft.map!!.objectId)
        // For this map, of type coords with both coordinates set, getCoordsFlag gives 1.
        assertEquals(1, draft.map!!.getCoordsFlag())

        // A draft with neither key gets the same defaults as one with explicit nulls.
        val bare = gson.fromJson("""{"text":"x"}""", DraftData::class.java)
        assertEquals(emptyList<String>(), bare.photo)
        assertNull(bare.map)
    }
}
