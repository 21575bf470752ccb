/*
 * Adds spacing around the items of a three-column grid, where the outer edges get the full spacing
 * and inner columns split it.
 */
package app.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutItemCount = parent.getChildAdapterPosition(view)
        val halfSpacing: Int = spacing

        // Only positions 0 to 2, the first row, get top spacing, and a position of -1 from an
        // unbound view is skipped.
        if (layoutItemCount >= 0 && layoutItemCount < 3)
            outRect.top = halfSpacing

        val spanCount = 3

        when (layoutItemCount % spanCount) {
            0 -> outRect.left = halfSpacing
            (spanCount - 1) -> outRect.right = halfSpacing
            else -> {
                // For the middle column, position 4 with spacing 8 gets 4 on each side.
                outRect.left = halfSpacing / 2
                outRect.right = halfSpacing / 2
            }
        }

        outRect.bottom = halfSpacing
    }
}
