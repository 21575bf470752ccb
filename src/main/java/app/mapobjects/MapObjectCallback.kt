package app.mapobjects

import timber.log.Timber

/**
 * Follows the life of the app dialogs the map and form screens open (kind 21: the address
 * notice, 23: the photo actions sheet): the dialog's own buttons do the work, so an event (its
 * name, e.g. "onDestroyCallback") is only logged. Zalrovel's request steps (kinds 10, 13) pass
 * their value the same way.
 */
class MapObjectCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        Timber.d("dialog callback %d: %s", kind, event)
    }
}
