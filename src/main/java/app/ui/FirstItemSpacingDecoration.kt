/*
 * Adds spacing pixels below every list item and above only the item at adapter position 0, so each
 * item sits between single gaps.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FirstItemSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.top = spacing // Add spacing above the first item
        }
        outRect.bottom = spacing
    }
}
