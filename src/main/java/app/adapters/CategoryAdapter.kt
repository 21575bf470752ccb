/*
 * Shows open data categories as a tappable list of icon and title rows, in either a full legend
 * layout or a compact layout chosen by compact. setItems replaces the backing list and redraws
 * everything. onCreateViewHolder and onBindViewHolder then pick the holder type and the binding
 * path from the same compact flag, so the two must agree. Each row's icon is looked up by a name
 * built from the category id and tinted, and a tap passes the category to listener through
 * ItemClickHandler.
 */
package app.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemLegendBinding
import app.binding.RecyclerListBinding2
import app.obmetro.ObmeTroActions
import app.ui.PhotoLoader
import app.ui.views.ViewInflater
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.OpenDataCategory
import com.weltevik.managetogether.core.models.OpenDataCategoryResponse

class CategoryAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Decides both which holder is created and how it is cast when bound; it is assigned only in
     * init.
     */
    val compact: Boolean
    /**
     * Backing list read by position in onBindViewHolder; setItems replaces its contents rather
     * than appending to them.
     */
    val categories = ArrayList<OpenDataCategory>()
    /**
     * Read at bind time and captured into each row's click handler, so a listener set later
     * reaches only rows bound after that.
     */
    var listener: ObmeTroActions? = null

    override fun getItemCount() = categories.size

    /** The open data categories screen's name for [setItems]. */
    fun updateItems(items: Any?) = setItems(items)

    fun setItems(items: Any?) {
        // Clearing first means a null or unrecognised argument leaves the list empty, and
        // notifyDataSetChanged still redraws it empty.
        categories.clear()
        // The open-data answer holds its categories; a plain list is taken as it is.
        val list = (items as? OpenDataCategoryResponse)?.categories ?: items as? List<*>
        // Elements that are not OpenDataCategory are dropped, so a list of [category, "x", null]
        // keeps only the category.
        list?.filterIsInstance<OpenDataCategory>()?.let { categories.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!compact) {
            // Inflates the full legend row, then checks that the icon and label children exist
            // before it builds the binding.
            val view = ViewInflater.inflate(parent, R.layout.item_legend, parent, false)
            val layout = view as LinearLayout
            // Tracks which child lookup failed so that the exception can name that resource.
            var missingId = 2131362431
            val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362431)
            if (icon != null) {
                missingId = 2131363256
                val label = ViewBindings.findChildViewById<TextView>(view, 2131363256)
                if (label != null) {
                    val binding = ItemLegendBinding(layout, icon, label, 0)
                    return CategoryViewHolder(binding)
                }
            }
            // Reached only when a required child view is absent from the inflated layout.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The compact row is inflated through its own generated binding.
        return CompactCategoryViewHolder(RecyclerListBinding2.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!compact) {
            // This cast holds only while compact has the same value it had when the holder was
            // created.
            holder as CategoryViewHolder
            val item = categories[position]

            val listener = listener
            holder.binding.let {
                val tintColor = holder.tintColor
                val resources = holder.itemView.context.resources
                val context = holder.itemView.context
                // Icons are drawable resources named after the category id
                val categoryIcon = "drawable/ic_${item.cat_id}"
                // getIdentifier returns 0 when no drawable has this name; the icon view is then
                // cleared.
                val imageId = resources.getIdentifier(categoryIcon, null, context.packageName)
                var image: Drawable? = null
                if (imageId != 0) {
                    val drawable = ContextCompat.getDrawable(holder.itemView.context, imageId)
                    if (drawable != null) {
                        // Wrapping and mutating gives this row its own drawable, so the tint does
                        // not spread to other users of the same resource; SRC_IN keeps the icon's
                        // shape and replaces its colours with tintColor.
                        image = DrawableCompat.wrap(drawable)
                        image.mutate()
                        DrawableCompat.setTint(image, tintColor)
                        DrawableCompat.setTintMode(image, PorterDuff.Mode.SRC_IN)
                    }
                }
                // A null image clears any icon left over from a recycled row.
                it.imageView.setImageDrawable(image)
                it.textView.text = item.preview_title
            }
            holder.itemView.let { pressView ->
                val handler = ItemClickHandler(listener, item, 1)
                // Kind 1 marks taps from full rows, and the handler receives the listener captured
                // above.
                PhotoLoader.setOnClickAction(pressView, handler)
            }
            return
        }

        holder as CompactCategoryViewHolder
        val item = categories[position]
        val listener = listener

        // Uses the same name scheme as the full row: a cat_id of 7 looks up drawable/ic_7.
        val categoryIcon = "drawable/ic_${item.cat_id}"
        val resources = holder.itemView.context.resources
        val context = holder.itemView.context
        val imageId = resources.getIdentifier(categoryIcon, null, context.packageName)
        holder.binding.let {
            val footerView = it.footerView
            val imageView = it.iconTwo
            footerView.text = item.preview_title
            var image: Drawable? = null
            if (imageId != 0) {
                val drawable = ContextCompat.getDrawable(holder.itemView.context, imageId)
                // Compact icons all take the t_divider colour instead of a tint supplied by the
                // holder.
                val tintColor = ContextCompat.getColor(holder.itemView.context, R.color.t_divider)
                if (drawable != null) {
                    image = DrawableCompat.wrap(drawable)
                    image.mutate()
                    DrawableCompat.setTint(image, tintColor)
                    DrawableCompat.setTintMode(image, PorterDuff.Mode.SRC_IN)
                }
            }
            // Set to null when no drawable matched, so recycled rows do not keep a stale icon.
            it.iconOne.setImageDrawable(image)
            holder.itemView.let { pressView ->
                val handler = ItemClickHandler(listener, item, 0)
                // Kind 0 marks taps from compact rows.
                PhotoLoader.setOnClickAction(pressView, handler)
            }
            // The extra icon is shown only for these preview ids
            when (item.preview_id) {
                // Both branches set visibility, so a recycled row never keeps the extra icon shown
                // for another preview id.
                23, 65, 84 -> ViewUtils.setVisible(imageView, true, false)
                else -> ViewUtils.setVisible(imageView, false, false)
            }
        }
    }

    init {
        compact = true
    }
}
