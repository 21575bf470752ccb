/*
 * Binds a mixed list of news entries into one row layout and switches which parts of the row are
 * shown by the item's type. Special entries show a remote image loaded with Glide, and they show
 * their HTML text only when there is no mobile image. Plain news entries show a date title and an
 * HTML headline instead. Each row forwards taps on the whole item to onItemClick.
 */
package app.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.PhotoLoader
import app.ui.views.ViewUtils
import app.viewbinding.NewsItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.weltevik.managetogether.core.models.NewsModel
import com.weltevik.managetogether.core.models.NewsSpecialModel

class FeatureAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Glide requests are tied to the context given at construction.
     */
    val glide = Glide.with(context)
    /**
     * May hold NewsSpecialModel and NewsModel entries; an item of any other type changes no views
     * when bound.
     */
    val items = ArrayList<Any>()
    /**
     * Receives the bound item itself; while it is null, taps do nothing.
     */
    var onItemClick: ((Any?) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Every holder is a NewsViewHolder, since onCreateViewHolder builds only that type.
        holder as NewsViewHolder
        val item = items[i]
        val binding = holder.binding
        when (item) {
            is NewsSpecialModel -> {
                val container = binding.container
                val imageView = binding.image
                val bodyView = binding.body
                // Special entries hide the container and title and show only the image and
                // possibly the body.
                ViewUtils.setVisible(container, false, false)
                ViewUtils.setVisible(imageView, true, false)
                ViewUtils.setVisible(binding.title, false, false)

                // mobile_image wins over image when both are set.
                val mobileUri = item.mobile_image ?: item.image
                if (mobileUri != null) {
                    ViewUtils.setVisible(imageView, true, false)
                    val imageUrl = "https://portal.example$mobileUri"
                    val preparedUrl = imageUrl.replace(" ", "")
                    // The request carries the default User-Agent header.
                    val options = LazyHeaders.Builder().build()
                    val imageOptions = GlideUrl(preparedUrl, options)
                    glide.load(imageOptions).into(imageView)
                } else {
                    ViewUtils.setVisible(imageView, false, false)
                }

                // Text is hidden when a mobile image is present
                val html = item.text ?: item.alt
                if (html != null) {
                    // Checks mobile_image, not mobileUri, so the text still shows when only image
                    // is set.
                    if (item.mobile_image != null) {
                        ViewUtils.setVisible(bodyView, false, false)
                    } else {
                        ViewUtils.setVisible(bodyView, true, false)
                        // Flag 0 parses in legacy mode, and no image getter or tag handler is
                        // supplied.
                        bodyView.text = Html.fromHtml(html, 0, null, null)
                    }
                } else {
                    ViewUtils.setVisible(bodyView, false, false)
                }

            }
            is NewsModel -> {
                val container = binding.container
                val bodyView = binding.body
                // Plain news shows the reverse set: container and title on, image off.
                ViewUtils.setVisible(container, true, false)
                ViewUtils.setVisible(binding.image, false, false)
                ViewUtils.setVisible(binding.title, true, false)
                binding.title.text = item.news_date

                val html = item.news_title
                if (html != null) {
                    ViewUtils.setVisible(bodyView, true, false)
                    bodyView.text = Html.fromHtml(html, 0, null, null)
                } else {
                    ViewUtils.setVisible(bodyView, false, false)
                }
            }
        }
        holder.itemView.let { pressView ->
            // A tap hands the item to onItemClick.
            PhotoLoader.setOnClickAction(pressView) { onItemClick?.invoke(item) }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder = NewsViewHolder(
        NewsItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    )
}
