/*
 * Click callback for a category row that passes its category to the given action when a tap
 * arrives; kind records which row layout created it, and with a null action a tap does nothing.
 */
package app.adapters

import android.view.View
import app.obmetro.ObmeTroActions
import com.weltevik.managetogether.core.models.OpenDataCategory

class ItemClickHandler(
    val action: ObmeTroActions?,
    val category: OpenDataCategory,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val listener = action
                if (listener != null) {
                    listener.invoke(category)
                }
            }
            else -> {
                val listener = action
                if (listener != null) {
                    listener.invoke(category)
                }
            }
        }
    }
}
