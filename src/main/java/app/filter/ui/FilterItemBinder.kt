/*
 * Binds one filter chip in a list adapter, ignoring the payload list and reading the holder's
 * current item as a FilterItem. It sets a click action that passes the item to the search callback
 * and picks a bold or regular font from isActive. It then builds a selector background and a text
 * color list from the item's color string. The selected state of the container switches between a
 * filled rounded rectangle with white text and an outlined rectangle with text in the item color.
 */
package app.filter.ui

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import androidx.core.content.res.ResourcesCompat
import app.binding.FilterItemBinding
import app.ui.setOnClickAction
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.searchevents.SearchCallbackHandler
import utils.dpToPxCustom
import utils.setViewPadding

class FilterItemBinder(private val holder: AdapterDelegateViewBindingViewHolder<*, *>, private val onItemSelected: SearchCallbackHandler) : (List<Any?>) -> Unit {

    override fun invoke(p1: List<Any?>) {
        (holder.binding as FilterItemBinding).filterItemLabel.setOnClickAction {
            onItemSelected.invoke(holder.item)
        }

        val context = holder.context
        val padding = context.dpToPxCustom(8f)

        val binding = holder.binding as FilterItemBinding
        val layout = binding.linear
        val label = binding.filterItemLabel

        layout.setViewPadding(
            context.dpToPxCustom(2f),
            padding,
            context.dpToPxCustom(2f),
            0
        )

        label.text = (holder.item as FilterItem).item

        label.typeface = if ((holder.item as FilterItem).isActive) {
            ResourcesCompat.getFont(context, R.font.pt_sans_bold)
        } else {
            ResourcesCompat.getFont(context, R.font.pt_sans_regular)
        }

        // This flag picks the branch of both the background selector and the text color list built
        // below.
        layout.isSelected = (holder.item as FilterItem).isActive
        layout.setBackgroundResource(R.drawable.shadow_layer)

        // parseColor throws IllegalArgumentException for a string it does not accept, such as one
        // not in "#RRGGBB" form, and nothing here catches it.
        val color = Color.parseColor((holder.item as FilterItem).color)
        val drawable = StateListDrawable()

        val shapeDrawable = ShapeDrawable()
        // 16dp converted to whole pixels
        val cornerRadius = (16 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        // There are eight radii, one x/y pair per corner, all equal; at density 2.0 each is 32 px.
        shapeDrawable.shape = RoundRectShape(FloatArray(8) { cornerRadius }, null, null)
        shapeDrawable.paint.color = color

        val mDrawable = GradientDrawable()

        mDrawable.shape = GradientDrawable.RECTANGLE
        mDrawable.cornerRadius = (16 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        // 1dp stroke in the item's color
        mDrawable.setStroke((1 * Resources.getSystem().displayMetrics.density).toInt(), color)

        // The selected entry is added first because StateListDrawable uses the first entry that
        // matches, and the negated state matches every unselected view.
        drawable.addState(intArrayOf(android.R.attr.state_selected), shapeDrawable)
        drawable.addState(intArrayOf(-android.R.attr.state_selected), mDrawable)

        layout.background = drawable

        val whiteColor = Color.WHITE

        // An empty state array matches any state, so it must stay last.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected), intArrayOf()
        )

        val colors = intArrayOf(
            whiteColor,
            Color.parseColor((holder.item as FilterItem).color)
        )

        label.setTextColor(ColorStateList(states, colors))
        label.background = null
    }
}
