/*
 * Binds settings and filter rows and handles taps on them, with kind choosing the behavior. Kinds
 * 0 and 2 receive the payload list, fill the row from holder.item, and install as click handler
 * another ItemBinder with the same holder and callback. Settings rows get a kind 1 handler and
 * filter rows a kind 3 handler; both pass holder.item to the callback.
 */
package app.ui.adapter

import com.weltevik.managetogether.R
import android.text.SpannableString
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.SettingsUserData
import app.binding.FilterItemBinding
import app.binding.ItemSettingsBinding
import app.ui.PhotoLoader
import app.cabinet.TypefaceStyleSpan
import app.ui.views.ViewUtils

class ItemBinder : (Any?) -> Unit {
    @JvmField
    val kind: Int

    @JvmField
    val callback: (Any?) -> Any?

    @JvmField
    val holder: AdapterDelegateViewBindingViewHolder<*, *>

    /**
     * Used for filter-row tap handlers; fixing kind at 3 sends them to the else branch.
     */
    constructor(callback: (Any?) -> Any?, holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        kind = 3
        this.callback = callback
        this.holder = holder
    }

    constructor(holder: AdapterDelegateViewBindingViewHolder<*, *>, callback: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.callback = callback
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as List<*>
                // The font!! below throws NullPointerException if this font can't be loaded.
                val font = ResourcesCompat.getFont(holder.itemView.context, R.font.pt_sans_bold)
                // Example: type name "Push" and description "Alerts" give "Push. Alerts", and the
                // span runs from 0 to 6, the length of "Push. ".
                val prefix = "${(holder.item as SettingsUserData).getTypeName()}. "
                val text = prefix + (holder.item as SettingsUserData).getTypeDescr()
                val spannableString = SpannableString(text)
                // only the "<type name>. " prefix gets the custom font
                spannableString.setSpan(TypefaceStyleSpan(font!!), 0, prefix.length, 33)
                val binding = holder.binding as ItemSettingsBinding
                binding.textView.text = spannableString
                // Checked only when userVal is exactly 1. The value is set on every bind because
                // rows are reused.
                binding.checkBox.isChecked = (holder.item as SettingsUserData).getUserVal() == 1
                val root: LinearLayout = binding.rootView
                PhotoLoader.setOnClickAction(root, ItemBinder(holder, callback, 1))
            }
            1 -> {
                value as View
                // Toggles in place: 1 becomes 0 and any other value becomes 1 (0 → 1, 2 → 1),
                // before the callback receives the item.
                if ((holder.item as SettingsUserData).getUserVal() == 1) {
                    (holder.item as SettingsUserData).setUserVal(0)
                } else {
                    (holder.item as SettingsUserData).setUserVal(1)
                }
                val item = holder.item
                callback(item)
            }
            2 -> {
                value as List<*>
                val cbFilter = (holder.binding as FilterItemBinding).cbFilter
                PhotoLoader.setOnClickAction(cbFilter, ItemBinder(callback, holder))
                val context = holder.context
                // The dp values are converted on each bind so the margins follow screen density.
                val topMargin = ViewUtils.dpToPx(context, 8.0f)
                val binding = holder.binding as FilterItemBinding
                val linear = binding.linear
                ViewUtils.setMargins(linear, ViewUtils.dpToPx(context, 2.0f), topMargin, ViewUtils.dpToPx(context, 2.0f), 0)
                val button = binding.cbFilter
                button.isChecked = (holder.item as FilterItem).isChecked
                button.setText((holder.item as FilterItem).title)
            }
            else -> {
                // Kind 3 and any unlisted kind pass the item to the callback unchanged, unlike
                // kind 1, which toggles it first.
                value as View
                val item = holder.item
                callback(item)
            }
        }
    }
}
