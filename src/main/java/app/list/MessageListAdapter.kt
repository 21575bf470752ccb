/*
 * Binds paged MessageWrapper items into card rows and diffs them with MessageDiffCallback, so only
 * changed rows are rebound when a new PagedList is submitted. Each bind fills the row from
 * parentMessage: category icon, photo thumbnail, optional status chip, subtitle and date lines. It
 * then shows either a horizontal strip of co-authors or the single author's name and avatar.
 * Because holders are recycled, optional elements are shown, hidden or cleared on each bind rather
 * than left over from the previous item. Row and badge taps are wired through
 * PhotoLoader.setOnClickAction.
 */
package app.list

import adapterdelegates.ItemAdapter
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
import app.ui.PhotoLoader
import app.adapter.item.CoAuthorMatcher
import app.adapter.item.InflaterFactory
import app.adapter.item.OverflowDelegate
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.ReportCoAuthors
import app.binding.ItemCardBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.binding.ItemAvatarBinding
import app.koin.modules.ArityLambda
import app.rx.tasks.CallbackDispatcher
import app.image.ImageLoader
import app.calendar.dialog.DispatchLambda
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.views.ViewUtils.setVisible

class MessageListAdapter(
    private val context: Context,
    val fragmentCallbacks: MessageFragmentLambda
) :
    PagedListAdapter<MessageWrapper, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    var clickListener: MessageFragmentLambda? = null
    /**
     * One Glide request manager, tied to the constructor's context, serves all rows.
     */
    private val glideRequestManager = Glide.with(context)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val binding = (holder as MessageViewHolder).binding
        // With placeholders enabled, getItem returns null for a position whose page has not loaded
        // yet; such a row is left unbound.
        val item = getItem(position)

        binding.apply {
            if (item != null) {
                val parentMessage = item.parentMessage
                if (parentMessage != null) {
                    // The icon resource is looked up by a name built from the category id. For
                    // example, cat_id 3 gives drawable/ic_3 in this package.
                    if (parentMessage.cat_id != null) {
                        glideRequestManager.load(
                            context.resources.getIdentifier(
                                "drawable/ic_" + parentMessage.cat_id!!.toInt(),
                                null,
                                context.packageName
                            )
                        ).into(icon)
                    } else {
                        // Clearing is needed because a recycled holder would otherwise keep the
                        // previous row's category icon.
                        glideRequestManager.clear(icon)
                    }
                    // The first photo value, if any, is the key; otherwise the key falls back to
                    // an empty string.
                    val photoKey =
                        (parentMessage.attrs_json?.photo?.fieldValue?.firstOrNull() as String?) ?: ""
                    val photoModel = PhotoLoader.createCommentOrAnswerPhotoModel(photoKey, true, false)
                    PhotoLoader.loadPhoto(
                        glideRequestManager,
                        thumbnail,
                        photoModel,
                    )
                    // The status chip is shown only when the statusName attribute exists, and its
                    // text is that attribute's fieldValue.
                    if (parentMessage.attrs_json?.statusName != null) {
                        val value = parentMessage.attrs_json?.statusName?.fieldValue
                        setVisible(count, true, false)
                        count.text = value
                        if (parentMessage.status_color != null) {
                            // The colour string goes through Color.parseColor (for example
                            // "#3F51B5"), and SRC mode replaces the chip background's own colours
                            // with it.
                            count.background.setColorFilter(
                                Color.parseColor(parentMessage.status_color),
                                PorterDuff.Mode.SRC
                            )
                        } else {
                            // Swapping in a fresh status_cat1 drawable discards any tint applied
                            // to this chip for an earlier row.
                            count.background = ContextCompat.getDrawable(context, R.drawable.status_cat1)
                        }
                    } else {
                        setVisible(count, false, false)
                    }
                    // comment_subtitle is filled with the category name first and the theme name
                    // second.
                    subtitle.text = String.format(
                        context.getString(R.string.comment_subtitle),
                        parentMessage.cat_name,
                        parentMessage.theme_name
                    )
                    price.text = parentMessage.date_created
                    // The badge shows only when personalCard.isShow is true; a missing
                    // personalCard hides it.
                    setVisible(badge, parentMessage.personalCard?.isShow == true, false)
                    PhotoLoader.setOnClickAction(
                        badge,
                        CallbackDispatcher(15, this@MessageListAdapter, parentMessage)
                    )
                    val coAuthors = parentMessage.reportCoAuthors
                    if (coAuthors != null && !coAuthors.isEmpty()) {
                        // A new delegation adapter is built on every bind. OverflowDelegate
                        // receives the count beyond five: 8 co-authors give 3, and 3 co-authors
                        // give -2.
                        val itemAdapter = ListDelegationAdapter<List<Any>>(
                            adapterDelegateViewBinding<ReportCoAuthors, Any, ItemAvatarBinding>(
                                ArityLambda(15) as (LayoutInflater, ViewGroup) -> ItemAvatarBinding,
                                CoAuthorMatcher(3, 0),
                                InflaterFactory.first,
                                OverflowDelegate(false, coAuthors.size - 5, null)
                            )
                        )
                        // A non-empty co-author list replaces the author title and image. The
                        // badge is hidden here even when personalCard asks to show it.
                        setVisible(title, false, true)
                        setVisible(image, false, true)
                        setVisible(badge, false, false)

                        // Layout manager and adapter are replaced on each bind, so the inner list
                        // never shows items left from a recycled row.
                        list.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                        list.adapter = itemAdapter

                        // At most five co-authors are listed, followed by an empty placeholder entry
                        val visibleCoAuthors = mutableListOf<ReportCoAuthors>()
                        // With 7 co-authors, indices 0 to 4 are copied, and at index 5 an empty
                        // ReportCoAuthors is appended, giving six items. With exactly 5, the loop
                        // ends before index 5 and no empty entry is added.
                        for (i in coAuthors.indices) {
                            if (i == 5) {
                                visibleCoAuthors.add(ReportCoAuthors())
                                break
                            }
                            visibleCoAuthors.add(coAuthors[i])
                        }
                        itemAdapter.setItems(visibleCoAuthors)
                        setVisible(list, true, false)
                    } else {
                        image.setImageResource(R.drawable.icon_placeholder)
                        // A null name yields the text "null", but the checks below then hide both
                        // the title and the image.
                        title.text = parentMessage.name.toString()
                        title.visibility = if (parentMessage.name?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        image.visibility = if (parentMessage.name?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        setVisible(list, false, false)
                        // Without an avatar link, the image keeps the placeholder set above.
                        if (parentMessage.avatarLink != null) {
                            ImageLoader.load(
                                image,
                                parentMessage.avatarLink!!,
                                R.drawable.icon_placeholder
                            )
                        }
                    }
                    // The date view shows the text attribute's fieldValue and is hidden when that
                    // attribute is absent.
                    if (parentMessage.attrs_json?.text != null) {
                        setVisible(date, true, false)
                        date.text = parentMessage.attrs_json?.text?.fieldValue
                    } else {
                        setVisible(date, false, false)
                    }
                    // The whole row's click handler is given the position this bind ran for,
                    // together with the adapter.
                    PhotoLoader.setOnClickAction(
                        holder.itemView,
                        DispatchLambda(
                            position,
                            6,
                            this@MessageListAdapter
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every row uses the same card binding; viewType is not consulted.
        return MessageViewHolder(
            ItemCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    companion object {
        /**
         * A single diff callback instance, which holds no state, is shared by all adapter
         * instances.
         */
        private val DIFF_CALLBACK = MessageDiffCallback()
    }
}
