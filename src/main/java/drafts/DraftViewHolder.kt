package drafts

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDraftCardBinding

/**
 * Holder of one draft row; DraftAdapter binds its views.
 */
class DraftViewHolder(val binding: ItemDraftCardBinding) : RecyclerView.ViewHolder(binding.root)
