/*
 * Row click callback: mode 0 passes the item at position to the icon listener, and other modes
 * pass it to the row listener.
 */
package app.organizations

import android.view.View

class OrganizationClickListener(
    val adapter: OrganizationAdapter,
    val position: Int,
    val mode: Int
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        when (mode) {
            0 -> adapter.onIconClickListener?.invoke(adapter.items[position])
            else -> adapter.onItemClickListener?.invoke(adapter.items[position])
        }
    }
}
