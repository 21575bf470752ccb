/*
 * Tells an adapter delegate whether it handles a row: true only for SettingsUserData items; items
 * and position are only type-checked.
 */
package app.ui.adapter

import com.weltevik.managetogether.core.models.SettingsUserData
import kotlin.jvm.internal.Lambda

class SettingsItemMatcher(arity: Int) : Lambda<Boolean>(arity), (Any?, Any?, Any?) -> Boolean {
    override fun invoke(item: Any?, items: Any?, position: Any?): Boolean {
        items as List<*>
        (position as Number).toInt()
        return item is SettingsUserData
    }
}
