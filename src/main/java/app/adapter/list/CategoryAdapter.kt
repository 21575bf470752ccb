/*
 * Displays categories as rows, each with the category name and an icon found by resource name from
 * its id and tinted with the primary color. Colors and icon backgrounds are resolved once in init
 * and reused by every bind. selectedId marks the highlighted row; a click sets it, hands the entry
 * to listener and redraws all rows. The row holding the last item is drawn as a title row. items
 * has no setter logic, so the caller must notify the adapter after changing it.
 */
package app.adapter.list

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerListBinding2
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.CategoryObject
import app.ui.views.ViewUtils

/**
 * Adapter for bind of categories
 */

class CategoryAdapter (context : Context, selectedId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the clicked CategoryObject after selectedId changes; when null, a click only
     * moves the highlight.
     */
    var listener : ((Any?) -> Unit)? = null

    val context : Context
    // id of selected category
    var selectedId: Int
    // list of categories
    var items = ArrayList<CategoryObject>()

    /**
     * Row background and name color for rows that are not selected.
     */
    val transparentColor : Int
    val defaultTextColor : Int

    /**
     * Row background and name color for the selected row; selectedBackground is the matching icon
     * background.
     */
    val selectedBackgroundColor : Int
    val selectedTextColor : Int

    /**
     * Tint applied to every category icon in SRC_IN mode, so the icon's shape is kept and its
     * color replaced.
     */
    val primaryColor : Int
    val defaultBackground : Drawable?
    val selectedBackground : Drawable?

    init {

        this.context = context
        this.selectedId = selectedId
        transparentColor = ContextCompat.getColor(context, android.R.color.transparent)
        defaultTextColor = ContextCompat.getColor(context, R.color.colorDeepIndigo)

        selectedBackgroundColor = ContextCompat.getColor(context, R.color.highlightBlue)
        primaryColor = ContextCompat.getColor(context, R.color.primaryNormal)
        selectedTextColor = ContextCompat.getColor(context, R.color.textWhite)
        defaultBackground = ContextCompat.getDrawable(context, R.drawable.bg_category_icon_normal)
        ContextCompat.getDrawable(context, 2131230914)
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.bg_category_icon_selected)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecyclerListBinding2.inflate(LayoutInflater.from(parent.context), parent)
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // onCreateViewHolder creates only RowViewHolder, so this cast holds for any holder given
        // here.
        val h: RowViewHolder = holder as RowViewHolder
        val entry: CategoryObject = items[i]

        // Получение иконки прокта
        val resourceId = context.resources.getIdentifier(
            "drawable/ic_" + entry.cat_id, null, context.packageName
        )
        val binding : RecyclerListBinding2 = h.binding
        val name = binding.footerView
        val text = binding.titleView
        val bgView = binding.iconOne

        name.text = entry.cat_name

        // getIdentifier returns 0 when no drawable is named "ic_" plus the category id; such rows
        // show no image.
        val _drawable = if (resourceId != 0)
            ContextCompat.getDrawable(context, resourceId)
        else
            null
        // Wrapping and then mutating gives this row its own drawable state, so the tint does not
        // reach other users of the same icon resource.
        val drawable: Drawable? = _drawable?.let { DrawableCompat.wrap(it) }
        if (drawable != null) {
            drawable.mutate()
            DrawableCompat.setTint(drawable, primaryColor)
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
        }

        if (drawable != null) {
            bgView.setImageDrawable(drawable)
        } else {
            // Clearing the image keeps a recycled view from showing the icon of the row it showed
            // before.
            bgView.setImageDrawable(null)
        }

        // A click selects the category and tells the listener; the full refresh redraws both the old and the
        // new selection.
        h.itemView.setOnClickListener {
            selectedId = entry.cat_id
            listener?.invoke(entry)
            notifyDataSetChanged()
        }

        // The row whose entry equals the last item shows only the title view and never the
        // selection highlight.
        val selected = entry == items.lastOrNull()
        if (selected) {
            ViewUtils.setVisible(bgView, false, false)
            ViewUtils.setVisible(name, false, false)
            ViewUtils.setVisible(text, true, false)
            h.itemView.setBackgroundColor(transparentColor)
        }
        else {
            // If no entry has the id in selectedId, no row is highlighted.
            if (entry.cat_id == selectedId) {
                h.itemView.setBackgroundColor(selectedBackgroundColor)
                name.setTextColor(selectedTextColor)
                bgView.setBackground(selectedBackground)
            }
            else {
                h.itemView.setBackgroundColor(transparentColor)
                name.setTextColor(defaultTextColor)
                bgView.setBackground(defaultBackground)
            }
            // Visibility is set on every bind because a recycled view may last have been the title
            // row.
            ViewUtils.setVisible(bgView, true, false)
            ViewUtils.setVisible(name, true, false)
            ViewUtils.setVisible(text, false, false)
        }
    }
}
