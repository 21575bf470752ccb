package presentation.filter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.panel.ImageButtonPanel

/**
 * One status chip of [FilterAdapter], on the image-button panel layout: the panel is the chip,
 * its title the status name and its label the count badge.
 */
class SelectorViewHolder(val adapter: FilterAdapter, binding: ImageButtonPanel) :
    RecyclerView.ViewHolder(binding.root) {

    val item = Views(binding)

    class Views(binding: ImageButtonPanel) {
        val container: View = binding.rootView
        val linearLayout: View = binding.rootView
        val titleView: TextView = binding.titleView as TextView
        val countView: TextView = binding.labelView as TextView
    }

    companion object {
        /**
         * A rounded background: filled with [selectedColor] while selected; otherwise a [color]
         * outline when [outlineWhenIdle], else filled with [color].
         */
        @JvmStatic
        fun createSelector(selectedColor: Int, color: Int, outlineWhenIdle: Boolean): Drawable {
            val selected = GradientDrawable().apply {
                cornerRadius = 100f
                setColor(selectedColor)
            }
            val idle = GradientDrawable().apply {
                cornerRadius = 100f
                if (outlineWhenIdle) {
                    setColor(Color.TRANSPARENT)
                    setStroke(2, color)
                } else {
                    setColor(color)
                }
            }
            return StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), selected)
                addState(intArrayOf(), idle)
            }
        }
    }
}

/** The header row type of [FilterAdapter]; it is never bound. */
class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
