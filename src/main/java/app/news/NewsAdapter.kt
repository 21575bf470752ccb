/*
 * Paged RecyclerView adapter for news items: each row shows the date and an HTML-rendered title,
 * hides its image, and hands the item to clickListener on tap. DIFF_CALLBACK supplies the item
 * comparison for the paged list.
 */
package app.news

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import binding.ItemNewsComplexBinding
import com.google.android.material.imageview.ShapeableImageView
import com.weltevik.managetogether.core.models.NewsModel
import news.NewsCallback
import app.ui.setOnClickAction
import app.ui.views.ViewUtils

internal class NewsAdapter(diffCallback: DiffUtil.ItemCallback<NewsModel>) :
    PagedListAdapter<NewsModel, NewsViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // getItem returns null for a placeholder row that is not loaded yet; binding is then
        // skipped and the row keeps its old content.
        val news = getItem(position) ?: return

        with(holder.binding) {
            val image = objectImage as ShapeableImageView
            val title = itemTitle as TextView
            val date = itemDate as TextView

            ViewUtils.setVisible(image, false, false)
            date.text = news.news_date
            // The title is shown only when present and hidden otherwise, so a reused row never
            // shows a stale title.
            news.news_title?.let {
                ViewUtils.setVisible(title, true, false)
                title.text = Html.fromHtml(it, 0, null, null)
            } ?: ViewUtils.setVisible(title, false, false)

            // clickListener is read at click time, so a listener set after binding still applies;
            // while it is null, taps do nothing.
            holder.itemView.setOnClickAction {
                clickListener?.invoke(news)
            }
        }
    }

    var clickListener: NewsCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val layoutInflaterFrom = LayoutInflater.from(parent.context)
        val inflate =
            ItemNewsComplexBinding.inflate(layoutInflaterFrom, parent)

        return NewsViewHolder(inflate)
    }

    companion object {

        @JvmField
        val DIFF_CALLBACK = NewsDiffCallback()
    }
}
