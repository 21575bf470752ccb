/*
 * Accepts an item exactly when it is an Information; the list and index are ignored.
 */
package app.ui.info

import com.weltevik.managetogether.core.models.Information

class InformationMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<*>, index: Int): Boolean {
        return item is Information
    }
}
