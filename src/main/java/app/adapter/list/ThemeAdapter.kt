/*
 * Shows themes in a RecyclerView as two kinds of row: header rows with a theme group name, and
 * theme rows with a theme name and a menu button. Each item's category picks the row type.
 * onCreateViewHolder inflates and binds the matching layout, and onBindViewHolder fills it in.
 * Selection is held only as selectedThemeId, and binding compares each theme row against it to
 * pick highlighted or plain colours. Callers assign items and selection, then must call the
 * adapter's notify methods to redraw.
 */
package app.adapter.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TextLinearBinding
import app.binding.ThemeItemBinding
import app.calendar.dialog.LambdaDispatcher
import app.photos.DismissHandler
import app.problemform.ThemeActionHandler
import app.ui.PhotoLoader
import app.ui.views.ViewInflater
import app.ui.adapters.ItemClickListener
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ThemeWrapper

class ThemeAdapter(
    private val context: Context,
    var selectedThemeId: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers replace this list as a whole, and assigning it does not notify the adapter, so a
     * notify call must follow.
     */
    var items: List<ThemeWrapper> = emptyList()

    /** Row of the selected theme; -1 (or any row out of range) clears the selection. */
    var selectedPosition: Int
        get() = items.indexOfFirst { it.theme.id == selectedThemeId }
        set(value) { selectedThemeId = items.getOrNull(value)?.theme?.id }

    /**
     * These colours are resolved once from the constructor context, but the button tints in
     * onBindViewHolder are still looked up on every bind.
     */
    private val transparentColor = ContextCompat.getColor(context, android.R.color.transparent)
    private val textColor = ContextCompat.getColor(context, R.color.secondary_text)
    private val selectedBackgroundColor = ContextCompat.getColor(context, R.color.blue)
    private val selectedTextColor = ContextCompat.getColor(context, R.color.white)

    var listener: LambdaDispatcher? = null
    var selectionListener: ThemeActionHandler? = null

    override fun getItemViewType(position: Int): Int {
        // Category must be 0 (header) or 1 (theme row); any other value makes onCreateViewHolder
        // throw IllegalArgumentException.
        return (items[position] as ThemeWrapper).category
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = ViewInflater.inflate(parent, R.layout.fragment_title, parent, false)
                // A layout without title_text fails at once, with the resource name in the
                // message, instead of binding a null view.
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.title_text)
                    )
                val binding = TextLinearBinding(view as LinearLayout, textView, 0)
                CardViewHolder(binding)
            }
            1 -> {
                val view = ViewInflater.inflate(parent, R.layout.theme_item, parent, false)
                // Tracks which child view was not found, for the error message
                var missingId = R.id.menu_button
                val button = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.menu_button)
                if (button != null) {
                    // missingId moves forward before each lookup, so the exception names the first
                    // view not found; for example, a layout with menu_button but no theme_name
                    // reports theme_name.
                    missingId = R.id.theme_name
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.theme_name)
                    if (textView != null) {
                        missingId = R.id.divider
                        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                        if (divider != null) {
                            val binding = ThemeItemBinding(view as ConstraintLayout, button, textView, divider, 4)
                            return ConstraintViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val theme = (items[position] as ThemeWrapper).theme
        when (holder) {
            is CardViewHolder -> {
                with(holder.binding) {
                    textView.text = theme.themeGroupName
                }
            }
            is ConstraintViewHolder -> {
                val currentThemeId = theme.themeId
                // A row is highlighted only when a selection exists and its themeId equals it.
                // Both branches set every colour because recycled holders keep the previous row's
                // colours.
                if (selectedThemeId == null || currentThemeId != selectedThemeId) {
                    holder.itemView.setBackgroundColor(transparentColor)
                    with(holder.binding) {
                        textView.setTextColor(textColor)
                        (button as AppCompatImageButton).setColorFilter(ContextCompat.getColor(context, R.color.primary_icon))
                    }
                } else {
                    holder.itemView.setBackgroundColor(selectedBackgroundColor)
                    with(holder.binding) {
                        textView.setTextColor(selectedTextColor)
                        (button as AppCompatImageButton).setColorFilter(ContextCompat.getColor(context, R.color.white))
                    }
                }
                with(holder.binding) {
                    textView.text = theme.themeName
                }
                // The position is captured at bind time, so rows must be rebound after items move,
                // or a click reports the old index.
                holder.itemView.setOnClickListener(ItemClickListener(position, 5, this, theme))
                PhotoLoader.setOnClickAction(
                    holder.binding.button as AppCompatImageButton,
                    DismissHandler(14, this, theme)
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size

}
