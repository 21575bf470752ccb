/*
 * Binds comment rows in a RecyclerView: each CommentWrapper becomes one CommentRowBinding row,
 * filled with status colours, the author header, question text, moderation notes, a quality rating
 * with a nested co-author list, a nested photo list built from PhotoAdapter2, dates and vote
 * buttons. Vote and photo taps go out through listener properties the owner sets, while co-author
 * and personal-card taps open dialogs on the given FragmentManager. Holders are recycled, so
 * onBindViewHolder sets most views' visibility and content again on every bind. Expanding a
 * similar comment flips isExpanded on the model and rebinds only that position.
 */
package app.comments.ui

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as ItemAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding as AdapterDelegate
import app.adapter.item.OverflowDelegate
import app.binding.CommentRowBinding
import app.binding.ItemAvatarBinding
import app.image.ImageLoader
import app.rx.tasks.ActionCallback
import app.rx.tasks.MessageActions
import app.ui.PhotoLoader
import app.ui.views.setVisible
import com.bumptech.glide.RequestManager
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.CommentWrapper
import com.weltevik.managetogether.core.models.ReportCoAuthors

/**
 * Uses a single view type, so every position is inflated as a CommentRowBinding and filled
 * entirely by onBindViewHolder.
 */
class CommentAdapter(
    val context: Context,
    val comments: List<CommentWrapper>,
    val glide: RequestManager,
    private val fragmentManager: FragmentManager
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onReplyListener: ActionCallback? = null
    /**
     * The vote callbacks take no arguments, so they carry no information about which row was
     * tapped.
     */
    var onVoteUpListener: (() -> Any?)? = null
    var onVoteDownListener: (() -> Any?)? = null

    var onPhotoListener: ((List<String>, Int) -> Any?)? = null
    var onExpandListener: ((List<String>, Int) -> Any?)? = null
    /**
     * Shared by every row's nested photo list, so photo item views can be reused across comment
     * rows instead of each row keeping its own.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder(
            CommentRowBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )

    override fun getItemCount(): Int = comments.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val comment = comments[position].comment
        with((holder as BindingViewHolder).binding) {
            // Reset first because the holder may still show a previous comment's avatar; it stays
            // unless a link is loaded below.
            imgAvatar.setImageResource(R.drawable.ic_profile_plug)
            imgAvatar.setVisible(true)
            tvStatus.text = comment.statusText.orEmpty()
            // Both branches produce comment.avatarLink, so endRes never depends on whether a
            // status colour exists.
            comment.statusColor.let { color ->
                val endRes = if (color != null) {
                    // Color.parseColor throws IllegalArgumentException for strings it cannot
                    // parse, such as a missing leading '#'.
                    val c = Color.parseColor(color)
                    // Keeps the RGB of the status colour but uses alpha 51 (about 20% of 255); for
                    // "#FF5722", c is 0xFFFF5722, giving argb(51, 255, 87, 34). SRC mode replaces
                    // the pill's pixels with that translucent tint.
                    tvPrescriptions.background.setColorFilter(
                        Color.argb(
                            51, (c shr 16) and 0xFF, (c shr 8) and 0xFF,
                            (c shr 0) and 0xFF
                        ), PorterDuff.Mode.SRC
                    )
                    tvPrescriptions.setTextColor(Color.parseColor(color))
                    tvStatus.setTextColor(Color.parseColor(color))
                    comment.avatarLink
                } else {
                    // A fresh drawable is assigned here rather than only recolouring, so a tint
                    // left by an earlier coloured comment on this holder is dropped.
                    tvPrescriptions.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_gray_pill_filled)
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.collapsed_comment_date))
                    tvPrescriptions.setTextColor(ContextCompat.getColor(context, R.color.collapsed_comment_date))
                    comment.avatarLink
                }
                // Takes the first non-null of answer, answerNr and question; when all three are
                // missing, the question line shows an empty string.
                val text = comment.attrsJson?.answer?.fieldValue
                    ?: comment.attrsJson?.answerNr?.fieldValue
                    ?: comment.attrsJson?.question?.fieldValue
                    ?: ""
                tvThemeResponse.text = comment.name
                tvThemeResponse.setVisible(true)
                endRes?.let {
                    ImageLoader.load(imgAvatar, it, R.drawable.ic_user_placeholder)
                }
                tvInformation.setVisible(comment.userFioLrv != null)
                tvInformation.text =
                    context.getString(R.string.user_who_passed_maid_lrv, comment.userFioLrv)
                userRank.text = comment.userRankName
                userRank.setVisible(comment.userRankName != null)

                // The personal-card icon shows only for single-author comments; the quality branch
                // below recomputes it from the first co-author.
                val showIconFlag =
                    comment.personalCard?.isShow == true && comment.qualityCoAuthors.isNullOrEmpty()
                imgRequestUser.setVisible(showIconFlag)

                PhotoLoader.setOnClickAction(imgRequestUser) {
                    PersonalCardDialog.newInstance(comment).show(fragmentManager, null)
                }

                // Only an explicit false widens the name: its end is pinned to the parent and its
                // line and width limits are lifted.
                if (comment.personalCard?.isShow == false) {
                    val params = tvThemeResponse.layoutParams as ConstraintLayout.LayoutParams
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    tvThemeResponse.maxLines = Integer.MAX_VALUE
                    tvThemeResponse.maxWidth = Integer.MAX_VALUE
                    tvThemeResponse.layoutParams = params
                }
                tvQuestion.text = text
                tvQuestion.setVisible(true)

                // Only comment type 2 shows the entry number, although its text is set either way.
                ivActionsCode.visibility = if (comment.commentTypeId == 2) View.VISIBLE else View.GONE
                ivActionsCode.text =
                    context.getString(R.string.entry_number, comment.commentNumber.toString())
                tvPrescriptions.text = comment.dateCreated.toString()
                // Inside buildString, isNotEmpty() and isEmpty() check the builder, so the
                // blank-line separator appears only when the moderator note was appended first.
                // Both present gives "moder\n\nreason"; only a reason gives just the reason.
                val str = buildString {
                    val moder = if (comment.moderComment != null && comment.moderComment!!.isNotEmpty())
                        String.format(
                            context.getString(R.string.comment_description),
                            comment.moderComment
                        ) else ""

                    val reason = if (comment.reasonReject != null && comment.reasonReject!!.isNotEmpty())
                        String.format(
                            context.getString(R.string.reject_description),
                            comment.reasonReject
                        ) else ""

                    if (moder.isNotEmpty())
                        append(moder)
                    if (reason.isNotEmpty() && isNotEmpty())
                        append("\n\n").append(reason)
                    else if (reason.isNotEmpty() && isEmpty())
                        append(reason)
                }
                if (str.isNotEmpty()) {
                    tvModerComment.text = str
                    tvModerComment.setVisible(true)
                } else tvModerComment.setVisible(false)
                var nextQualityCheck = false
                // Only "quality_answer" comments show a rating and co-authors; every other form
                // falls through to the like button instead.
                if (comment.commentForm == "quality_answer") {
                    ratingBar.setVisible(true)
                    // Prefers overallQualityRate; with it null and qualityRate 4, the bar shows
                    // 4f, and with both null it shows 0.
                    val rate = comment.overallQualityRate
                        ?: if (comment.qualityRate != null) comment.qualityRate!!.toFloat()
                        else 0f
                    ratingBar.rating = rate
                    tvQualityLabel.setVisible(true)
                    rvCoAuthors.setVisible(!comment.qualityCoAuthors.isNullOrEmpty())
                    if (!comment.qualityCoAuthors.isNullOrEmpty()) {
                        val list = comment.qualityCoAuthors!!
                        // Can be zero or negative; 8 co-authors give 3 and 3 co-authors give -2.
                        val extraCount = list.size - 5
                        // A new adapter and layout manager are built on every bind of a quality
                        // row.
                        val rvAdapter = ItemAdapter(
                            AdapterDelegate<ReportCoAuthors, Any, ItemAvatarBinding>(
                                { inflater, parent -> ItemAvatarBinding.inflate(inflater, parent, false) },
                                { item, _, _ -> item is ReportCoAuthors },
                                { parent -> LayoutInflater.from(parent.context) },
                                OverflowDelegate(true, extraCount) {
                                    CoAuthorsDialog.newInstance(list).show(fragmentManager, null)
                                }
                            )
                        )
                        rvCoAuthors.layoutManager = LinearLayoutManager(rvCoAuthors.context, RecyclerView.HORIZONTAL, false)
                        rvCoAuthors.adapter = rvAdapter
                        // At most five co-authors, then a placeholder item standing for the rest
                        val first6 = mutableListOf<Any>()
                        // With exactly five co-authors, index 5 is never reached, so no
                        // placeholder is added; with eight, the list holds five authors plus one
                        // placeholder.
                        for (index in list.indices) {
                            if (index == 5) {
                                first6.add(ReportCoAuthors())
                                break
                            }
                            first6.add(list[index])
                        }
                        rvAdapter.setItems(first6)
                        // Safe because the list was checked to be non-empty; the header then shows
                        // the first co-author's name and rank instead of the comment's.
                        val itemQuality = list.first()
                        imgRequestUser.setVisible(itemQuality.personalCard?.isShow == true && comment.qualityCoAuthors!!.size <= 1)
                        imgAvatar.setVisible(false, true)
                        tvThemeResponse.setVisible(comment.qualityCoAuthors!!.size <= 1, true)
                        userRank.setVisible(comment.qualityCoAuthors!!.size <= 1)
                        tvThemeResponse.text = list.first().userFio
                        userRank.text = list.first().userRankName
                    }
                } else {
                    // Set only for non-quality comments, so quality answers never show the like
                    // button.
                    nextQualityCheck = true
                    rvCoAuthors.setVisible(false)
                    ratingBar.setVisible(false)
                    tvQualityLabel.setVisible(false)
                }
                if (nextQualityCheck) {
                    ivLike.setVisible(true)
                    ivLike.text = comments[position].likeCountText
                    ivLike.isChecked = comments[position].isLiked
                    ivLike.setOnClickListener {
                        // Position and holder are captured at bind time and passed on with the
                        // adapter and comment.
                        ActionClickListener(holder, this@CommentAdapter, comment, position).onClick(it)
                    }
                } else ivLike.setVisible(false)

                // Photos of the comment itself take priority over the answer photos
                var canZoom = false
                var list: List<String> = emptyList()
                comment.attrsJson?.photo?.fieldValue?.let {
                    list = it
                    canZoom = true
                }
                // An empty list from comment photos still counts as found, so answer photos are
                // then not consulted.
                if (!canZoom) {
                    list = comment.attrsJson?.photoAnswerOiv?.fieldValue
                        ?: comment.attrsJson?.photoAnswerOivNr?.fieldValue
                        ?: comment.attrsJson?.photoAnswerKo?.fieldValue
                        ?: comment.attrsJson?.photoAnswerKoNr?.fieldValue
                        ?: emptyList()
                    // Answer photos found here make canZoom false, so taps on them go to
                    // onExpandListener; for photoAnswerKo ["a","b"], tapping index 1 calls
                    // onExpandListener(list, 1).
                    canZoom = list.isEmpty()
                }

                if (list.isNotEmpty()) {
                    recyclerPhoto.setVisible(true)
                    // A new PhotoAdapter2 per bind, carrying this bind's list and zoom flag.
                    val adapter = PhotoAdapter2(context, glide, list, canZoom)
                    recyclerPhoto.layoutManager =
                        LinearLayoutManager(recyclerPhoto.context, RecyclerView.HORIZONTAL, false)
                    recyclerPhoto.adapter = adapter
                    recyclerPhoto.setRecycledViewPool(recycledViewPool)
                    recyclerPhoto.setVisible(true)

                    // The lambda captures this bind's list and canZoom, so the index refers to the
                    // list just handed to the adapter.
                    adapter.listener = { index ->
                        if (canZoom) onPhotoListener?.invoke(list, index)
                        else onExpandListener?.invoke(list, index)
                    }

                } else
                    recyclerPhoto.setVisible(false)


                // A promise date takes priority; processing time shows only when no promise date
                // exists.
                if (comment.datePromise != null) {
                    tvPromiseDate.setVisible(true)
                    tvPromiseDate.text = String.format(
                        context.getString(R.string.promise_date),
                        comment.datePromise!!
                    )
                } else
                    if (comment.processingTime != null) {
                        tvPromiseDate.setVisible(true)
                        tvPromiseDate.text = String.format(
                            context.getString(R.string.processing_time),
                            comment.processingTime!!
                        )
                    } else tvPromiseDate.setVisible(false)

                // Requires this exact string, so a different order or a single action hides both
                // vote buttons.
                val approveAvailable = comment.commentActions == "APPROVE,DISPROVE"
                btnVoteUp.setVisible(approveAvailable)
                btnVoteDown.setVisible(approveAvailable)
                PhotoLoader.setOnClickAction(btnVoteDown) { onVoteDownListener?.invoke() }
                PhotoLoader.setOnClickAction(btnVoteUp) { onVoteUpListener?.invoke() }
                // When similar is null this whole block is skipped, leaving the expand control,
                // background and its click listener as last set on this holder.
                comment.similar?.let { similar ->
                    llExpand.setVisible(similar)
                    // Overrides the like visibility chosen above: similar comments never show like
                    // or status.
                    ivLike.setVisible(!similar)
                    tvStatus.setVisible(!similar)
                    // Similar rows get the expand background, "oiv" and "ko" types the proposal
                    // background and all others the gradient; an expanded similar row replaces it
                    // again below.
                    constraintAll.setBackgroundResource(
                        if (similar)
                            R.drawable.background_expand_theme
                        else if (comment.type == "oiv" || comment.type == "ko") {
                            R.drawable.background_proposal
                        } else R.drawable.background_gradient_theme
                    )
                    if (similar &&
                        comment.isExpanded
                    ) {
                        tvQuestion.setVisible(true)
                        // Photos reappear only if this bind found any.
                        if (list.isNotEmpty())
                            recyclerPhoto.setVisible(true)
                        arrowExpand.rotation = 180f
                        constraintAll.setBackgroundResource(R.drawable.background_theme_response)
                    }
                    else if (similar && !comment.isExpanded) {
                        tvQuestion.setVisible(false)
                        recyclerPhoto.setVisible(false)
                        arrowExpand.rotation = 0f
                        constraintAll.setBackgroundResource(R.drawable.background_expand_theme)
                    }
                    // Mutates the shared model and rebinds only this position, so the branch above
                    // picks the new state; position is the one captured when bound.
                    llExpand.setOnClickListener {
                        comment.isExpanded = !comment.isExpanded
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

}
