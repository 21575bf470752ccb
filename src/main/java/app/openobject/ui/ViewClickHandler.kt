/*
 * Click callback for one info row: kind 0 sends the row's HTML-stripped value to the adapter's
 * long-click listener, and other kinds send its key to the click listener.
 */
package app.openobject.ui

import android.view.View

class ViewClickHandler(
    private val adapter: DetailAdapter,
    private val item: ObjectInfoItem,
    private val kind: Int,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when (kind) {
            0 -> adapter.itemLongClickListener?.let { it(item.value?.let { value -> adapter.stripHtml(value) } ?: "") }
            else -> adapter.itemClickListener?.let { it(item.key) }
        }
    }
}
