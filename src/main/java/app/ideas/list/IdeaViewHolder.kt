package app.ideas.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiLayoutBinding

/**
 * Holder of one idea row; IdeaAdapter builds its binding with the row's five texts in slot order.
 */
class IdeaViewHolder(val binding: MultiLayoutBinding) : RecyclerView.ViewHolder(binding.root)

/** The idea row's texts by name (the slots IdeaAdapter fills: title, body, count, status, caption). */
internal val MultiLayoutBinding.titleText: View get() = iconOne
internal val MultiLayoutBinding.bodyText: View get() = iconTwo
internal val MultiLayoutBinding.countText: View get() = iconThree
internal val MultiLayoutBinding.statusText: View get() = iconFour
internal val MultiLayoutBinding.captionText: View get() = iconFive
