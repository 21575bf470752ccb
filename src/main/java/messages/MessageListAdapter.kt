/*
 * Binds each paged message to a card row: category icon, photo thumbnail, status label, subtitle,
 * personal card badge, rating, date, and either a co-author avatar strip or a single author. Row
 * clicks go to the constructor's onItemLongClickListener and badge taps go to itemClickListener,
 * which the fragment assigns after creating the adapter.
 */
package messages

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.adapter.item.CardViewHolder
import app.binding.ItemAvatarBinding
import app.adapter.item.CoAuthorMatcher
import app.adapter.item.InflaterFactory
import app.adapter.item.OverflowDelegate
import app.image.ImageLoader
import app.koin.modules.ArityLambda
import app.ui.PhotoLoader.createCommentOrAnswerPhotoModel
import app.ui.PhotoLoader.loadPhoto
import app.ui.setOnClickAction
import app.ui.views.ViewUtils.setVisible

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.PersonalCardUser
import com.weltevik.managetogether.core.models.ReportCoAuthors
import app.binding.ItemCardBinding

import java.util.ArrayList

/**
 * onItemLongClickListener is called from the row's plain click action set at the end of
 * onBindViewHolder.
 */
class MessageListAdapter(private val context: Context, val onItemLongClickListener: (messageWrapper: MessageWrapper) -> Unit) :
    PagedListAdapter<MessageWrapper, FragmentResultListener2>(MessageListAdapter.DIFF_CALLBACK) {
    /**
     * Null until the fragment assigns it; a badge tap before then does nothing.
     */
    var itemClickListener: ((personalCardUser: PersonalCardUser?) -> Unit)? = null


    /**
     * One Glide request manager tied to the adapter's context, reused for every row's icon and
     * thumbnail.
     */
    private val requestManager: RequestManager = Glide.with(context)

    /**
     * Fallback icon for a category with no matching drawable, loaded once rather than on every
     * bind.
     */
    private val placeholderDrawable = ContextCompat.getDrawable(
        context,
        R.drawable.photo_loading_big
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FragmentResultListener2 {
        val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent)
        return FragmentResultListener2(binding)
    }

    override fun onBindViewHolder(holder: FragmentResultListener2, position: Int) {
        val binding = holder.binding

        getItem(position)?.apply {
            val parentMessage = parentMessage
            parentMessage.catId?.let {
                // The category id picks a drawable by name: catId 7 looks up "drawable/ic_7".
                // getIdentifier returns 0 when no such resource exists, which selects the
                // placeholder.
                val drawableId = context.resources.getIdentifier(
                    "drawable/ic_${it.toInt()}",
                    null,
                    context.packageName
                )
                requestManager.load(if (drawableId <= 0) placeholderDrawable else ContextCompat.getDrawable(
                    context,
                    drawableId
                )).into(binding.icon)
            }

            val imageUrl =
                parentMessage.attrsJson?.photo?.fieldValue?.let {
                    // Only the first photo is shown; with no photo field the URL falls back to an
                    // empty string.
                    it.firstOrNull()
                } ?: ""
            val imageModel = createCommentOrAnswerPhotoModel(imageUrl, true, false)

            //attach photo
            val thumbnail = binding.thumbnail


            val price = binding.price
            val date = binding.date
            val list = binding.list
            val title = binding.title
            val badge = binding.badge
            val image = binding.image
            val status = binding.count


            loadPhoto(requestManager, thumbnail, imageModel)

            // status
            when {
                // A null commentNumber marks a message still in progress, and this takes
                // precedence over any status text.
                parentMessage.commentNumber == null -> {
                    //status (commentNumber is null)
                    setVisible(status, true, false)
                    status.text = context.getString(R.string.status_in_progress)
                    status.background = ContextCompat.getDrawable(context, R.drawable.bg_warning)
                }

                parentMessage.statusText != null -> {
                    //status text (commentNumber is not null)
                    setVisible(status, true, false)
                    status.text = parentMessage.statusText
                    // With a color, the label's current background drawable is painted in it;
                    // without one, the warning background is used.
                    if (parentMessage.statusColor != null) {
                        // tint the background with the status color
                        status.background!!.setColorFilter(
                            Color.parseColor(parentMessage.statusColor),
                            PorterDuff.Mode.SRC
                        )
                    } else status.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_warning)
                }

                else -> {
                    // With a number but no status text, the label is hidden.
                    setVisible(status, false, false)
                }
            }
            // subtitle
            val subtitle = binding.subtitle
            // subtitle_chat takes the category name and then the theme name as its format
            // arguments.
            val subtitleFormat = context.getString(R.string.subtitle_chat)
            val subtitleText =
                String.format(subtitleFormat, parentMessage.catName, parentMessage.themeName)
            subtitle.text = subtitleText

            //personal card
            setVisible(badge, parentMessage.personalCard?.isShow == true, false)
            // The badge shows only when the personal card's isShow is true, and the co-author
            // branch below hides it again. A tap passes that card, possibly null, to
            // itemClickListener.
            badge.setOnClickAction { itemClickListener?.invoke(parentMessage.personalCard) }

            //rating
            binding.checkedText.text = parentMessage.likesText

            // message date
            price.text = parentMessage.dateCreated.toString()

            val authors = parentMessage.reportCoAuthors

            // Co-authors replace the single author view: title, image and badge are hidden, and a
            // horizontal avatar strip is shown instead.
            if (authors?.isNotEmpty() == true) {
                // Counts the co-authors beyond the five shown: 8 give 3, while 5 or fewer give
                // zero or less. The count goes to the overflow delegate.
                val authorsNext = authors.size - 5
                // A new delegation adapter is built on every bind, so a recycled row never keeps
                // the previous message's avatars.
                val itemAdapter = ListDelegationAdapter<List<Any>>(
                    adapterDelegateViewBinding<ReportCoAuthors, Any, ItemAvatarBinding>(
                        ArityLambda(15) as (LayoutInflater, ViewGroup) -> ItemAvatarBinding,
                        CoAuthorMatcher(3, 0),
                        InflaterFactory.first,
                        OverflowDelegate(false, authorsNext, null)
                    )
                )
                setVisible(title, false, true)
                setVisible(badge, false, false)
                setVisible(image, false, true)
                list.layoutManager = LinearLayoutManager(
                    holder.itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                list.adapter = itemAdapter
                val newInstances = ArrayList<ReportCoAuthors>()
                // Copies at most five authors and, when a sixth exists, appends one empty
                // ReportCoAuthors in its place. For example, 8 authors give five avatars plus that
                // empty entry, six items in all.
                for (i in authors.indices) {
                    if (i == 5) {
                        newInstances.add(ReportCoAuthors())
                        break
                    }
                    newInstances.add(authors[i])
                }
                itemAdapter.setItems(newInstances)
                setVisible(list, true, false)
            } else {
                image.setImageResource(R.drawable.ic_profile_24)
                // With a null name the text becomes "null", but the checks below then hide both
                // the title and the image.
                title.text = parentMessage.name.toString()
                title.visibility = if (parentMessage.name?.isNotEmpty() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                image.visibility = if (parentMessage.name?.isNotEmpty() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setVisible(list, false, false)
                // Without an avatar link, the profile icon set above stays.
                parentMessage.avatarLink?.let {
                    ImageLoader.load(
                        image,
                        it,
                        R.drawable.ic_profile_24
                    )
                }
            }


            // The date text is set above even when empty; this hides the view when dateCreated is
            // null or empty.
            val showDate = !parentMessage.dateCreated.isNullOrEmpty()
            setVisible(price, showDate, false)

            // The date view shows only when attrsJson carries a text field, and then holds that
            // field's value.
            if (parentMessage.attrsJson?.text != null) {
                setVisible(date, true, false)
                date.text = parentMessage.attrsJson?.text?.fieldValue
            } else {
                setVisible(date, false, false)
            }


            // set root click action
            val itemView = holder.itemView
            itemView.setOnClickAction {
                // The position is read at click time, not captured at bind, so the click reaches
                // the item now in that row. NO_POSITION, seen during removal or before layout,
                // ends the click.
                holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { this@MessageListAdapter.getItem(it) }?.let {
                    onItemLongClickListener(
                        it
                    )
                }
            }

        }
    }

    companion object {

        /**
         * Kept in the companion because the superclass constructor needs it before any instance
         * field exists.
         */
        val DIFF_CALLBACK = MessageDiffCallback()
    }
}
