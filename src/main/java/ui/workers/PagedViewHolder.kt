package ui.workers

import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiTabBinding

/** Holder of a worker row of [WorkerPagedAdapter]. */
class PagedViewHolder(val binding: MultiTabBinding?) : RecyclerView.ViewHolder(binding!!.root)

/** The moderator flag under the name the worker list reads. */
val com.weltevik.managetogether.core.models.PeldaNoWorker.moderator: Int get() = is_moderator
