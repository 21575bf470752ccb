/*
 * Draws a white divider below each visible RecyclerView row except the last adapter item, spanning
 * the parent's width inside its horizontal padding.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weltevik.managetogether.R

class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Non-null asserted, so a missing drawable resource throws when the decoration is constructed.
     */
    val divider: Drawable = ContextCompat.getDrawable(context, R.drawable.list_divider_white)!!

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let { adapter ->
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val childCount = parent.childCount

            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)

                // -1 means the child has no adapter position, for example while it is being
                // removed, so it gets no divider.
                if (position == -1) continue
                // No divider below the last item
                if (position == adapter.itemCount - 1) continue

                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height; this class reserves no item offset for it.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }
}
