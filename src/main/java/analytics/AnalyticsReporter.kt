package analytics

import app.repository.SessionStorage
import com.yandex.metrica.YandexMetrica
import java.io.Serializable

class AnalyticsReporter(val prefRepository: SessionStorage) {

    /**
     * Null values are dropped; every kept key must be a String and every value Serializable, or
     * the cast throws.
     */
    fun trackEvent(name: String, vararg values: Pair<String, Any?>?) {
        val id = prefRepository.userId
        val username = prefRepository.preferences.getString(
            "userName",
            ""
        ) ?: ""
        val customVals = values.filterNotNull().associateTo(HashMap<String, Any>()) { pair -> pair.first to (pair.second as Serializable) }
        // Set after the custom values, so "id" and "name" always overwrite any caller-supplied
        // entries with those keys.
        customVals["id"] = id
        customVals["name"] = username
        YandexMetrica.reportEvent(name, customVals)
    }

    /** An event with one named value (the request chains pass it as a TaggedValue of kind 6). */
    fun report(name: String, value: app.common.TaggedValue) = trackEvent(name, value.pair)

    /** An event without values. */
    fun track(name: String) = trackEvent(name)

    /** The same, under the name the view-model definitions call it by. */
    fun report(name: String) = trackEvent(name)

    /** The same, as the problem form's send task logs its event. */
    fun logEvent(name: String) = trackEvent(name)
}
