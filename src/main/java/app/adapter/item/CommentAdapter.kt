/*
 * Fills a RecyclerView with message cards taken from MessageWrapper items. updateData swaps the
 * whole list, and onBindViewHolder reads each wrapper's parentMessage to set the category icon,
 * photo, status badge, subtitle, likes, date and text. The author area shows either a horizontal
 * co-author strip or a single name and avatar. The strip is a nested delegation adapter whose
 * cells are bound by OverflowDelegate and AvatarBinder. Holders are recycled, so each branch sets
 * visibility both ways. Card clicks go through DispatchLambda with the row position, and badge
 * clicks go through CallbackDispatcher with the message.
 */
package app.adapter.item

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as ItemAdapter
import app.calendar.dialog.DispatchLambda
import app.binding.ItemAvatarBinding
import app.binding.ItemCardBinding
import app.image.ImageLoader
import app.koin.modules.ArityLambda
import app.koin.modules.MapScreenActions
import app.rx.tasks.CallbackDispatcher
import app.ui.PhotoLoader.createCommentOrAnswerPhotoModel
import app.ui.PhotoLoader.loadPhoto
import app.ui.setOnClickAction
import app.ui.views.setVisible
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding as DslViewBindingListAdapterDelegate
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.ReportCoAuthors

class CommentAdapter(private val context: Context, val clickListener: Function1<*, *>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val comments = ArrayList<MessageWrapper>()
    /**
     * One Glide RequestManager, tied to the adapter's context, loads the icons and thumbnails for
     * every row.
     */
    private val requestManager = Glide.with(context)
    var replyListener: MapScreenActions? =null

    /** Shows [items] (the messages near an address) in place of the current ones. */
    fun updateData(items: List<Any?>) {
        comments.clear()
        // filterIsInstance drops nulls and every non-MessageWrapper element. For example,
        // [wrapper, null, "x"] leaves one row.
        comments.addAll(items.filterIsInstance<MessageWrapper>())
        // The whole list is redrawn because rows are not matched between the old and new data.
        notifyDataSetChanged()
    }

    /** [listener] gets a card's action (its personal card badge pressed). */
    fun setOnCommentActionListener(listener: MapScreenActions) {
        replyListener = listener
    }

    override fun getItemCount() = comments.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CardViewHolder
        val binding = holder.binding
        val comment = comments[position].parentMessage
        // The icon drawable is looked up by name built from the category id, so catId 7 asks for
        // drawable ic_7 in this app's package.
        comment.catId?.let { catId ->
            requestManager.load(context.resources.getIdentifier("drawable/ic_${catId}", null, context.packageName)).into(binding.icon)
        }
        // The photo falls back to an empty string when any link in the chain is null or the value
        // list is empty.
        val photo = comment.attrsJson?.photo?.fieldValue?.firstOrNull() as String? ?: ""
        val photoModel = createCommentOrAnswerPhotoModel(photo, true, false)
        loadPhoto(requestManager, binding.thumbnail, photoModel)
        if (comment.attrsJson?.statusName != null) {
            binding.count.setVisible(true)
            binding.count.setText(comment.attrsJson?.statusName?.fieldValue)
            // Color.parseColor throws IllegalArgumentException for text it cannot parse. SRC mode
            // paints the badge background fully in that color.
            if (comment.statusColor != null) {
                binding.count.background.setColorFilter(
                    Color.parseColor(comment.statusColor),
                    PorterDuff.Mode.SRC
                )
            } else {
                // Resetting to categories_badge removes a color filter a recycled holder got from
                // an earlier row.
                binding.count.background = ContextCompat.getDrawable(context, R.drawable.categories_badge)
            }
        } else {
            // The badge is hidden here and shown again on the other branch, so a recycled holder
            // does not keep it hidden.
            binding.count.setVisible(false)
        }
        // The format string receives catName first and themeName second.
        binding.subtitle.text = String.format(context.getString(R.string.comments_format_subtitle), comment.catName, comment.themeName)
        binding.checkedText.text = comment.likesText
        binding.price.text = comment.dateCreated
        binding.badge.setVisible(comment.personalCard?.isShow ?: false)
        // The dispatcher gets both this adapter and the message for the badge action.
        binding.badge.setOnClickAction(CallbackDispatcher(13, this, comment))
        binding.title.text = comment.name
        if (!comment.reportCoAuthors.isNullOrEmpty()) {
            // A new nested adapter is built on each bind. Its delegate inflates ItemAvatarBinding,
            // matches items with CoAuthorMatcher, and binds with OverflowDelegate using small
            // avatars and an overflow count of total minus five.
            val adapter = ItemAdapter(
                DslViewBindingListAdapterDelegate<ReportCoAuthors, Any?, ItemAvatarBinding>(
                    { inflater, parent -> ArityLambda(15)(inflater, parent) as ItemAvatarBinding },
                    CoAuthorMatcher(3, 0),
                    block = OverflowDelegate(
                        false,
                        comment.reportCoAuthors!!.size - 5,
                        null
                    ),
                    layoutInflater = InflaterFactory.first
                )
            )
            // The strip takes the place of the single author's title, image and badge, so those
            // are hidden for this row.
            binding.title.setVisible(false, true)
            binding.image.setVisible(false, true)
            binding.badge.setVisible(false)
            binding.list.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.list.adapter = adapter
            // at most five avatars, followed by an empty item for the overflow counter
            val users = ArrayList<ReportCoAuthors?>()
            // For example, 3 co-authors give three items, 5 give five, and 8 give five plus the
            // empty item at index 5.
            for (element in comment.reportCoAuthors!!) {
                if (users.size == 5) {
                    users.add(ReportCoAuthors())
                    break
                } else {
                    users.add(element)
                }
            }
            adapter.setItems(users)
            binding.list.setVisible(true)
        } else {
            // The image is reset before the optional load, so a recycled holder does not keep an
            // earlier avatar when avatarLink is null.
            binding.image.setImageResource(R.drawable.ic_profile_placeholder)
            // A null name becomes the text "null", but the next two lines hide the title and image
            // whenever the name is null or empty.
            binding.title.text = comment.name.toString()
            binding.title.visibility = if (comment.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.image.visibility = if (comment.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.list.setVisible(false)
            comment.avatarLink?.let { avatar ->
                ImageLoader.load(binding.image, avatar, R.drawable.ic_profile_placeholder)
            }
        }
        if (comment.attrsJson?.text != null) {
            binding.description.setVisible(true)
            binding.description.text = comment.attrsJson?.text?.fieldValue
        } else {
            binding.description.setVisible(false)
        }
        // The position is captured at bind time and passed to the click dispatcher.
        holder.itemView.setOnClickAction(DispatchLambda(position, 5, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CardViewHolder(ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

}
