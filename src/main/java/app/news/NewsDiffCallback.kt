/*
 * Tells DiffUtil that two news entries are the same item when their news_id matches, and unchanged
 * when they are equal by ==.
 */
package app.news

import androidx.recyclerview.widget.DiffUtil
import com.weltevik.managetogether.core.models.NewsModel

class NewsDiffCallback : DiffUtil.ItemCallback<NewsModel>() {
    override fun areItemsTheSame(oldItem: NewsModel, newItem: NewsModel): Boolean {
        return newItem.news_id == oldItem.news_id
    }

    override fun areContentsTheSame(oldItem: NewsModel, newItem: NewsModel): Boolean {
        return oldItem == newItem
    }

}
