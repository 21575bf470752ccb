/*
 * Reserves a spacing-high gap below every list item and above the first one, then paints each gap
 * as a filled bar in the given color across the list's padded width. getItemOffsets creates the
 * gaps and onDrawOver fills them, so both rely on the same spacing value.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerDecoration(private val spacing: Int, private val color: Int) : RecyclerView.ItemDecoration() {
    /**
     * One Paint is reused for every bar, and its color is set before each draw.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutItemCount = parent.getChildAdapterPosition(view)
        val halfSpacing: Int = spacing

        if (layoutItemCount == 0)
            outRect.top = halfSpacing

        outRect.bottom = halfSpacing
    }

    /**
     * Draws after the children, so the bars appear on top of item content.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView) {
        val childLeft = parent.paddingLeft
        val childRight = parent.width - parent.paddingRight
        val childCount = parent.childCount

        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val color: Int = color
            val spacing: Int = spacing
            val paint = paint

            // The first child also gets a divider above it
            if (index == 0) {
                // The index counts attached children, so this bar goes above whichever child is
                // first on screen and ends at the outer edge of its top margin.
                val childTop = child.top - params.topMargin

                paint.color = color
                canvas.drawRect(childLeft.toFloat(), (childTop - spacing).toFloat(), childRight.toFloat(), childTop.toFloat(), paint)
            }

            // The bar below each child starts at the outer edge of its bottom margin and is
            // spacing pixels tall.
            val childBottom = child.bottom + params.bottomMargin

            paint.color = color
            canvas.drawRect(childLeft.toFloat(), childBottom.toFloat(), childRight.toFloat(), (childBottom + spacing).toFloat(), paint)
        }
    }
}
