/*
 * Shows MelmeTraModel items in a RecyclerView as section titles, vote cards and finished-item
 * rows, choosing the layout from each item's VoteCardType. setItems copies a new list into items
 * and rebinds everything. getItemViewType passes the type's ordinal to onCreateViewHolder, which
 * maps it to TitleViewHolder, CardViewHolder or LinearViewHolder, and onBindViewHolder fills each
 * holder according to its class. Cards load their background image through the given Glide
 * RequestManager. Card clicks go through VoteCardClickListener, which reads items at the bound
 * position and passes that item to onItemClickListener.
 */
package app.melmetra

import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.comments.ui.ItemClickListener
import app.image.ImageLoader
import app.photos.TitleViewHolder
import app.ui.setOnClickAction
import app.ui.views.setVisible
import app.views.inflate
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.VoteCardType
import com.weltevik.managetogether.core.models.MelmeTraModel
import com.weltevik.managetogether.databinding.ItemPhotoTitleBinding
import com.weltevik.managetogether.databinding.ItemPollBinding
import com.weltevik.managetogether.databinding.LinearFinishedBinding

class MelmeTraAdapter(private val glideRequests: RequestManager)

    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The backing list, which VoteCardClickListener also reads by position when a click happens,
     * so its contents must match what was last bound.
     */
    val items = ArrayList<MelmeTraModel>()

    /**
     * Receives the model of a clicked card or card label; while it is null, clicks on cards do
     * nothing.
     */
    var onItemClickListener : ((MelmeTraModel) -> Unit)? = null

    /**
     * The given list is copied, so later changes to the caller's list do not reach the adapter
     * until setItems is called again; notifyDataSetChanged then rebinds every row.
     */
    fun setItems(list : ArrayList<MelmeTraModel>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The enum ordinal is the view type, so onCreateViewHolder must compare against the same
     * ordinals; ACTIVE and FUTURE, for example, both end up as CardViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Two title types share one layout and two card types share another; an ordinal that is
        // not listed throws.
        return when (viewType) {

            VoteCardType.ACTIVE_TITLE.ordinal,
                VoteCardType.FUTURE_TITLE.ordinal -> {

                    TitleViewHolder(parent.inflate(R.layout.item_photo_title).createViewBinding(ItemPhotoTitleBinding::bind))
            }

            VoteCardType.FUTURE.ordinal,
                VoteCardType.ACTIVE.ordinal -> {
                        CardViewHolder(parent.inflate(R.layout.item_poll).createViewBinding(ItemPollBinding::bind))
            }

            VoteCardType.COMPLETED.ordinal -> {
                LinearViewHolder(parent.inflate(R.layout.linear_finished).createViewBinding(LinearFinishedBinding::bind))
            }
            else -> { throw IllegalArgumentException("Invalid view type") }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is TitleViewHolder) {

            val binding = holder.binding

            val mType = items[position].type

            // Only the two title types have text; any other type reaching a TitleViewHolder gets
            // an empty title.
            val titleItem = when(mType) {
                VoteCardType.ACTIVE_TITLE -> holder.itemView.context.getString(R.string.vote_crowd_active)
                VoteCardType.FUTURE_TITLE -> holder.itemView.context.getString(R.string.vote_crowd_future)
                else -> ""
            }

            binding.primaryView.text = titleItem

            binding.primaryView.setVisible(true)
            binding.secondaryView.setVisible(false)

        } else if (holder is CardViewHolder) {

            // A card whose model has no vote data is left untouched, so its views and click
            // actions stay as the recycled holder last had them.
            val item = items[position].vote?.data ?: return

            val mType = items[position].type

            // The invite_period string is formatted with the voting start and end texts.
            holder.binding.quaternary.text = holder.itemView.context.getString(R.string.invite_period).format(item.voting_dt_beg_str, item.voting_dt_end_str)

            with(holder.binding) {

                val tertiaryField = tertiary
                val labelField = label
                val quaternaryField = quaternary
                val pollImage = extra

                tertiaryField.text = item.preview_title
                // A null preview text becomes empty, and the HTML result is trimmed of surrounding
                // whitespace.
                secondary.text = Html.fromHtml(item.preview_text ?: "", Html.FROM_HTML_MODE_LEGACY).trim()



                val imagePath = item.preview_params.background_image

                if (!imagePath.isNullOrEmpty()) {

                    pollImage.setVisible(true)

                    // The radius used for the image's rounded corners.
                    val dimensionPixelSize =
                        holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dp_two_to_zero)

                    // The server path is appended to the base address with every space removed,
                    // and the request carries the headers built by ImageLoader.createHeaders; the
                    // image is center-cropped first and its corners rounded afterwards.
                    glideRequests
                        .load(GlideUrl("https://portal.example$imagePath".replace(" ", ""), ImageLoader.createHeaders()))
                        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(dimensionPixelSize)))
                        .into(pollImage)

                } else {

                    // Clearing cancels any load still pending for this recycled view, so an
                    // earlier card's image cannot appear here.
                    glideRequests.clear(pollImage)
                    pollImage.setVisible(false)
                }

                val container = holder.binding.container

                val setColor = item.preview_params.background_color

                val colorContext = holder.itemView.context

                if (!setColor.isNullOrEmpty()) {

                    val mColor = setColor.fixColor()

                    // Only an exact white, in lower or upper case, hides the colored container;
                    // any other value is parsed and used both as the container background and as
                    // the period text color.
                    if (mColor == "#ffffff" || mColor == "#FFFFFF") {

                        container.setVisible(false)
                        quaternaryField.setTextColor(
                            ContextCompat.getColor(
                                colorContext,
                                R.color.text_secondary
                            )
                        )

                    } else {

                        container.setVisible(true)
                        container.setBackgroundColor(Color.parseColor(mColor))
                        quaternaryField.setTextColor(Color.parseColor(mColor))
                    }
                } else {
                    container.setVisible(false)
                    quaternaryField.setTextColor(
                        ContextCompat.getColor(
                            colorContext,
                            R.color.text_secondary
                        )
                    )
                }

                // This runs after the color branch on purpose: when an image is shown, the period
                // text always goes back to text_secondary, whatever color was applied above.
                if (pollImage.visibility == View.VISIBLE) {
                    quaternaryField.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.text_secondary
                        )
                    )
                }

                val gonaVote = holder.itemView.context.getString(R.string.gona_vote)
                val signedGonaVote = holder.itemView.context.getString(R.string.signed_gona_vote)
                val userVoted = holder.itemView.context.getString(R.string.user_voted)

                // ACTIVE cards show a different label depending on whether the user has already
                // voted, FUTURE cards show user_voted, and any other type leaves the label empty.
                val labelToShow = when (mType) {
                    VoteCardType.ACTIVE -> { if (item.isSignUserVoted) signedGonaVote else gonaVote }
                    VoteCardType.FUTURE -> { userVoted }
                    else -> ""
                }

                labelField.text = labelToShow

            }

            // The position is captured at bind time. Mode 0 covers the whole card and mode 1 the
            // label, and both report the item at that position.
            holder.itemView.setOnClickAction(
                VoteCardClickListener(
                    this,
                    position,
                    0
                )
                )

            holder.binding.label.setOnClickAction(
                VoteCardClickListener(
                    this,
                    position,
                    1
                )
            )

        }
        else if (holder is LinearViewHolder) {

            val model = items[position]
            val binding = holder.binding

            // A model with a vote is shown as a vote even if it also has a crowd; a model with
            // neither keeps the texts left by the holder's previous binding.
            when{

                model.vote != null -> {
                    val vote = model.vote?.data

                    binding.primary.text = holder.itemView.context.getString(R.string.vote)
                    binding.primary.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vote, 0, 0, 0)
                    binding.extra.setVisible((vote?.isSignUserVoted ?: false == true))
                    binding.tertiary.text = holder.itemView.context.getString(R.string.invite_period, vote?.voting_dt_beg_str, vote?.voting_dt_end_str)

                    binding.secondary.text = vote?.preview_title
                    binding.label.text = vote?.preview_text?.toSpanned()
                    binding.quaternary.text = holder.itemView.context.getText(R.string.comments)
                }

                model.crowd != null -> {
                    val crowd = model.crowd

                    binding.primary.text = holder.itemView.context.getString(R.string.ideas)
                    binding.primary.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_idea_icon, 0, 0, 0)
                    binding.extra.setVisible(false)
                    binding.tertiary.text = holder.itemView.context.getString(R.string.invite_period, crowd?.dt_beg , crowd?.dt_end)

                    binding.secondary.text = crowd?.project_name
                    binding.label.text = crowd?.project_descr?.toSpanned()
                    binding.quaternary.text = holder.itemView.context.getText(R.string.open)
                }
            }


            // This listener is set whichever branch ran above, including when neither did.
            holder.itemView.setOnClickListener(
                ItemClickListener(
                    this,
                    position,
                    1
                )
                )


        }
    }

    /**
     * Holds the ItemPollBinding used for both active and future cards.
     */
    class CardViewHolder(val binding: ItemPollBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the binding of a completed item, whether that item is a vote or an idea.
     */
    class LinearViewHolder(viewBinding: LinearFinishedBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        val binding = viewBinding

    }}
