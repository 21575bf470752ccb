/*
 * One click listener class serves several list adapters. Its kind number picks a branch that casts
 * target and holder to that adapter's types and forwards the click to a callback or to adapter
 * state. Position is fixed when the listener is built at bind time, and branches that index an
 * adapter list do so only when the tap happens. The secondary constructor lets adapters pass
 * themselves first and the kind last.
 */
package app.ui.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.binding.AchieveItemBinding
import app.comments.ui.RowViewHolder as AppDividerViewHolder2
import app.comments.ui.CommentAdapter
import app.comments.ui.PhotoAdapter2
import app.direction.DirectionIdeaAdapter
import app.adapter.list.ThemeAdapter
import app.photos.ImageListAdapter
import app.photos.ImageViewHolder as ImageListViewHolder
import app.ui.company.CompanySelectionAdapter
import com.weltevik.managetogether.core.models.Comment
import com.weltevik.managetogether.core.models.DirectionIdea
import com.weltevik.managetogether.core.models.Theme

// kind selects which adapter (target) and which item (holder) the click belongs to
class ItemClickListener(
    val position: Int,
    val kind: Int,
    val target: Any,
    val holder: Any
) : View.OnClickListener {

    /**
     * Maps (adapter, position, holder, kind) onto the primary order (position, kind, target,
     * holder).
     */
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, holder: Any, kind: Int) :
            this(position, kind, adapter, holder)

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val adapter = target as CompanySelectionAdapter
                val binding = holder as AchieveItemBinding
                // Copies the checkbox's new checked state into the matching selection item, which
                // getSelectedIds later reads.
                adapter.items[position].selected = (binding.contentView as AppCompatCheckBox).isChecked
                return
            }
            2 -> {
                // Here target is the comment and holder is the adapter. The branch toggles
                // expansion and passes the comment's photo values, or an empty list when any link
                // in that chain is null.
                val comment = target as Comment
                val adapter = holder as CommentAdapter
                comment.isExpanded = !comment.isExpanded
                adapter.onExpandListener?.invoke(comment.attrsJson?.photo?.fieldValue ?: emptyList(), position)
                return
            }
            5 -> {
                val adapter = target as ThemeAdapter
                val theme = holder as Theme
                adapter.selectedThemeId = theme.themeId
                adapter.listener?.invoke(theme, position)
                // Full refresh so every row redraws against the new selectedThemeId.
                adapter.notifyDataSetChanged()
                return
            }
            4 -> {
                val adapter = target as ImageListAdapter
                val binding = holder as ImageListViewHolder
                adapter.onItemClick?.invoke(adapter.items[position], binding.binding.image, position)
                return
            }
            3 -> {
                val adapter = target as PhotoAdapter2
                val binding = holder as AppDividerViewHolder2
                adapter.listener?.invoke(position)
                return
            }
            0 -> {
                val adapter = target as ImageUrlAdapter
                val binding = holder as ImageViewHolder
                adapter.clickCallback?.invoke(adapter.urls[position], position, binding.binding.image.tag as Int)
                return
            }
            else -> {
                // Any other kind is handled as a direction idea tap, with holder as the idea.
                val adapter = target as DirectionIdeaAdapter
                adapter.clickListener?.invoke(holder as DirectionIdea, position)
                return
            }
        }
    }
}
