/*
 * Adds extra bottom spacing under the list's last adapter item only.
 */
package app.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LastItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutItemCount = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        // With no adapter itemCount is 0, so the target position is -1.
        if (layoutItemCount == (itemCount - 1))
            outRect.bottom += spacing
    }
}
