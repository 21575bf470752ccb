package app.company

import com.weltevik.managetogether.core.models.GaldaviaUserPreferences

/**
 * Wraps loaded user preferences as a GaldaviaState for observers.
 */
data class GaldaviaUserPreferencesDataState(val data: GaldaviaUserPreferences) : GaldaviaState() {
    override fun toString(): String {
        return "GaldaviaUserPreferencesDataState(data=$data)"
    }
}
