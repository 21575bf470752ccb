/*
 * Shows a question's answers in a RecyclerView, choosing one of three row layouts from each
 * answer's answerType. When multiple is false, rows show vote results (count, percentage bar,
 * voted marker); when true, rows are selectable and their look follows the shared selectedAnswers
 * list. Tapping a selectable row runs an AnswerClickListener that edits selectedAnswers or calls
 * onAnswerChange, then requests a rebind so the row shows its new state; image taps go through
 * LinkClickListener to onLinkClick. getItemViewType and onCreateViewHolder must agree on the type
 * numbers, since the holder class chosen at creation decides the branch taken in onBindViewHolder.
 */
package app.vote3

import app.binding.AnswerCardBinding
import app.binding.TextAnswerBinding
import com.bumptech.glide.load.model.LazyHeaders as HeadersBuilder
import com.bumptech.glide.load.model.GlideUrl as ImageUrl
import com.bumptech.glide.load.model.LazyHeaderFactory
import app.ui.views.ViewInflater
import app.network.ImageLoader
import app.ui.PhotoLoader
import app.ui.views.ViewUtils
import app.vote.ui.DialogAction
import app.vote.ui.VoteClickAction
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.RequestManager
import com.weltevik.managetogether.core.models.VoteQuestionStat
import kotlin.math.roundToInt

/**
 * A status equal to "future" hides the result statistics in result mode, while a null status shows
 * them; glide loads the answer images into the bound rows.
 */
class QuestionAdapter(
    val multiple: Boolean,
    val status: String?,
    val glide: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Answer rows in display order; positions handed to listeners index into this list, and kind 0
     * taps search it by answerId to find the previously chosen row.
     */
    val items = ArrayList<VoteQuestionStat>()
    /**
     * One flag for the whole adapter, rewritten on every bind: false for checkbox rows, true for
     * radio rows, and true for text rows only when answerType is "radio+text", so it holds the
     * value from the row bound last.
     */
    var allowEdit: Boolean = true
    /**
     * Current selection, shared with every AnswerClickListener, which adds, removes and clears
     * entries in place; a row counts as selected when an entry has the same answerId, not the same
     * object.
     */
    val selectedAnswers = ArrayList<VoteQuestionStat>()

    var onLinkClick: VoteClickAction? = null
    /**
     * Receives (stat, selected, position) for taps that the listeners hand off instead of changing
     * selectedAnswers themselves.
     */
    var onAnswerChange: DialogAction? = null
    /**
     * Called with the selection size after each local change made by AnswerClickListener.
     */
    var onCountChanged: VoteClickAction? = null
    /**
     * Upper bound on selections for kind 1 taps; null leaves them unlimited.
     */
    var maxAnswers: Int? = null

    /**
     * Maps answerType to a view type: 0 and 2 are checkbox rows, 1 and 5 text rows, 3 and 4 radio
     * rows. A null answerType becomes the empty string and, like any unlisted value, maps to 6,
     * which onCreateViewHolder rejects with IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = this.items.get(position)
        val answerType = item.answerType ?: ""
        return when (answerType) {
            "checkbox" -> 2
            "radio" -> 3
            "checkbox+text" -> 1
            "checkbox+image" -> 0
            "radio+image" -> 4
            "radio+text" -> 5
            else -> 6
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Fills a reused row from items[position], with the holder's class picking the branch; each
     * branch rewrites visibility, text and background on every bind because a holder may have
     * shown another position before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CheckboxAnswerHolder -> {
                val item = items[position]
                allowEdit = false
                val args = holder.binding
                
                // The relative image link gets the portal base prefixed and all spaces removed, so
                // "/img/a b.png" is fetched as the base plus "/img/ab.png"; the Authorization
                // value is computed once here and the lazy factory returns that same value
                // whenever Glide asks for it.
                val imageLink = item.answerParams?.imageLink
                if (imageLink != null) {
                    val fullUrl = "https://portal.example" + imageLink
                    val urlTrimmed = fullUrl.replace(" ", "", false)
                    val headersBuilder = HeadersBuilder.Builder()
                    val authHeader = ImageLoader.authHeader(Charsets.UTF_8)
                    val header = LazyHeaderFactory { authHeader }
                    headersBuilder.addHeader("Authorization", header)
                    val headers = headersBuilder.build()
                    glide.load(ImageUrl(urlTrimmed, headers)).into(args.image)
                    ViewUtils.setVisible(args.imageContainer, true, false)
                    // The tap handler gets the untrimmed relative link, because LinkClickListener
                    // adds the base itself.
                    PhotoLoader.setOnClickAction(args.image, LinkClickListener(this, imageLink, 1))
                } else {
                    // Hiding the container keeps a reused holder from still showing the previous
                    // row's image.
                    ViewUtils.setVisible(args.imageContainer, false, false)
                }

                // Html.fromHtml parses the answer as HTML and toString keeps only the plain text
                // without markup; a null answer shows as empty.
                args.answerText.setText(Html.fromHtml(item.answerText ?: "", 0, null, null).toString())

                // Result mode attaches no tap handler, so these rows only display statistics.
                if (!multiple) {
                    // Statistics are hidden only when status is exactly "future".
                    ViewUtils.setVisible(args.statsContainer, status != "future", false)
                    args.votesCount.setText((item.stats?.cntAnswer ?: 0).toString())
                    ViewUtils.setVisible(args.votedIcon, item.stats?.isSignUserVoted == true, true)
                    // prcVotes is text parsed as a float and rounded, so "42.6" gives 43, while
                    // missing stats or an unparsable value give 0.
                    args.progress.setProgress(
                        item.stats?.prcVotes?.toFloatOrNull()?.roundToInt() ?: 0
                    )
                    args.card.setBackground(
                        ContextCompat.getDrawable(holder.itemView.getContext(), 2131231466)
                    )
                } else {
                    // In selection mode, the row is selected when some entry in selectedAnswers
                    // has this answerId, and that flag drives both the text's selected state and
                    // which of two backgrounds is used.
                    val isSelected = selectedAnswers.any { it.answerId == item.answerId }
                    ViewUtils.setVisible(args.statsContainer, false, false)
                    args.answerText.setSelected(isSelected)
                    args.card.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.getContext(),
                            if (isSelected) {
                                2131231467
                            } else {
                                2131231468
                            }
                        )
                    )
                    // The listener captures isSelected as of this bind; a kind 1 tap toggles this
                    // answer within maxAnswers and calls notifyItemChanged, which rebinds the row
                    // with an updated listener.
                    PhotoLoader.setOnClickAction(
                        args.card,
                        AnswerClickListener(item, this, isSelected, position)
                    )
                }
            }
            is TextAnswerHolder -> {
                val item = items[position]
                allowEdit = item.answerType == "radio+text"
                val args = holder.binding
                val check1 = args.check
                val check2 = args.extraField
                val view1 = args.viewTwo
                val text2 = args.labelOne

                // The check button shows only in selection mode; GONE also removes its space from
                // the layout in result mode.
                check1.setVisibility(if (multiple) View.VISIBLE else View.GONE)

                if (!multiple) {
                    // In result mode labelOne shows a fixed string resource instead of answer
                    // text, and the other views show count, voted marker and rounded percentage as
                    // in the other row types.
                    text2.setText(holder.itemView.getContext().getString(2131952849))
                    ViewUtils.setVisible(check2, status != "future", false)
                    args.labelTwo.setText((item.stats?.cntAnswer ?: 0).toString())
                    ViewUtils.setVisible(args.viewThree, item.stats?.isSignUserVoted == true, true)
                    args.viewFour.setProgress(
                        item.stats?.prcVotes?.toFloatOrNull()?.roundToInt() ?: 0
                    )
                    view1.setBackground(
                        ContextCompat.getDrawable(holder.itemView.getContext(), 2131231466)
                    )
                } else {
                    val isSelected = selectedAnswers.any { it.answerId == item.answerId }
                    text2.setSelected(isSelected)
                    // A selected text row shows the text stored in its selectedAnswers entry, and
                    // first cannot fail because any just found a match; an unselected row shows a
                    // fixed string resource.
                    val displayText = if (isSelected) {
                        selectedAnswers.first { it.answerId == item.answerId }.answerText
                    } else {
                        holder.itemView.getContext().getString(2131952860)
                    }
                    text2.setText(displayText)
                    ViewUtils.setVisible(check2, false, false)
                    check1.setSelected(isSelected)
                    view1.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.getContext(),
                            if (isSelected) {
                                2131231467
                            } else {
                                2131231468
                            }
                        )
                    )
                    // The check button gets kind 2: on a selected row it removes the answer and
                    // rebinds, and on an unselected row it passes the tap to onAnswerChange.
                    PhotoLoader.setOnClickAction(
                        check1,
                        AnswerClickListener(isSelected, this, position, item, 2)
                    )
                    // The row body gets kind 3 through the adapter-first constructor, so every tap
                    // there goes to onAnswerChange with the current selected flag and position.
                    PhotoLoader.setOnClickAction(
                        view1,
                        AnswerClickListener(this, item, isSelected, position)
                    )
                }
            }
            is RadioAnswerHolder -> {
                val item = items[position]
                allowEdit = true
                val args = holder.binding
                
                val imageLink = item.answerParams?.imageLink
                if (imageLink != null) {
                    val fullUrl = "https://portal.example" + imageLink
                    val urlTrimmed = fullUrl.replace(" ", "", false)
                    val headersBuilder = HeadersBuilder.Builder()
                    val authHeader = ImageLoader.authHeader(Charsets.UTF_8)
                    val header = LazyHeaderFactory { authHeader }
                    headersBuilder.addHeader("Authorization", header)
                    val headers = headersBuilder.build()
                    glide.load(ImageUrl(urlTrimmed, headers)).into(args.image)
                    ViewUtils.setVisible(args.imageContainer, true, false)
                    // As in checkbox rows, the image tap forwards the relative link to onLinkClick
                    // through LinkClickListener, here with kind 0.
                    PhotoLoader.setOnClickAction(args.image, LinkClickListener(this, imageLink, 0))
                } else {
                    ViewUtils.setVisible(args.imageContainer, false, false)
                }

                args.answerText.setText(Html.fromHtml(item.answerText ?: "", 0, null, null).toString())

                if (!multiple) {
                    ViewUtils.setVisible(args.statsContainer, status != "future", false)
                    args.votesCount.setText((item.stats?.cntAnswer ?: 0).toString())
                    ViewUtils.setVisible(args.votedIcon, item.stats?.isSignUserVoted == true, true)
                    args.progress.setProgress(
                        item.stats?.prcVotes?.toFloatOrNull()?.roundToInt() ?: 0
                    )
                    args.card.setBackground(
                        ContextCompat.getDrawable(holder.itemView.getContext(), 2131231466)
                    )
                } else {
                    val isSelected = selectedAnswers.any { it.answerId == item.answerId }
                    ViewUtils.setVisible(args.statsContainer, false, false)
                    args.answerText.setSelected(isSelected)
                    args.card.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.getContext(),
                            if (isSelected) {
                                2131231467
                            } else {
                                2131231468
                            }
                        )
                    )
                    // Kind 0 makes this single choice: tapping an unselected radio row replaces
                    // whatever was selected and redraws both rows, and tapping the selected one
                    // clears the selection.
                    PhotoLoader.setOnClickAction(
                        args.card,
                        AnswerClickListener(isSelected, this, position, item, 0)
                    )
                }
            }
        }
    }

    /**
     * Inflates the layout for the view type and looks up each required child by ID with
     * ViewBindings.findChildViewById; a missing child throws NullPointerException naming the
     * resource, so a mismatched layout fails at creation rather than on bind.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            // Types 3 and 4 ("radio" and "radio+image") share one card layout and become
            // RadioAnswerHolder.
            3, 4 -> {
                val root = ViewInflater.inflate(parent, 2131558686, parent, false)
                val check1 = ViewBindings.findChildViewById<LinearLayout>(root, 2131362167)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362167)}")
                val check2 = ViewBindings.findChildViewById<CardView>(root, 2131362211)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362211)}")
                // Only the presence of this view is checked; the view found is not passed to the
                // binding.
                ViewBindings.findChildViewById<LinearLayout>(root, 2131362213)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362213)}")
                val text2 = ViewBindings.findChildViewById<LinearLayout>(root, 2131362366)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362366)}")
                val view2 = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362453)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362453)}")
                val view3 = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362463)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362463)}")
                val view4 = ViewBindings.findChildViewById<ProgressBar>(root, 2131362734)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362734)}")
                val text3 = ViewBindings.findChildViewById<TextView>(root, 2131363190)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131363190)}")
                val text4 = ViewBindings.findChildViewById<TextView>(root, 2131363281)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131363281)}")

                // The cast requires the inflated layout's root to be a CardView, or a
                // ClassCastException is thrown.
                val binding = AnswerCardBinding(
                    root as CardView,
                    check1,
                    check2,
                    text2,
                    view2,
                    view3,
                    view4,
                    text3,
                    text4,
                    1
                )
                return RadioAnswerHolder(binding)
            }
            // Types 1 and 5 ("checkbox+text" and "radio+text") use the text-answer layout and
            // TextAnswerHolder.
            1, 5 -> {
                val root = ViewInflater.inflate(parent, 2131558685, parent, false)
                val check = ViewBindings.findChildViewById<AppCompatImageButton>(root, 2131361969)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131361969)}")
                val view1 = ViewBindings.findChildViewById<LinearLayout>(root, 2131362172)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362172)}")
                val view2 = ViewBindings.findChildViewById<LinearLayout>(root, 2131362367)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362367)}")
                val view3 = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362464)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362464)}")
                val view4 = ViewBindings.findChildViewById<ProgressBar>(root, 2131362735)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362735)}")
                ViewBindings.findChildViewById<TextView>(root, 2131363032)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131363032)}")
                val text3 = ViewBindings.findChildViewById<TextView>(root, 2131363256)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131363256)}")
                val text4 = ViewBindings.findChildViewById<TextView>(root, 2131363282)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131363282)}")

                val binding = TextAnswerBinding(
                    root as CardView,
                    check,
                    view1,
                    view2,
                    view3,
                    view4,
                    text3,
                    text4
                )
                return TextAnswerHolder(binding)
            }
            // Types 0 and 2 ("checkbox+image" and "checkbox") become CheckboxAnswerHolder.
            0, 2 -> {
                val root = ViewInflater.inflate(parent, 2131558684, parent, false)
                val check1 = ViewBindings.findChildViewById<LinearLayout>(root, 2131362157)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362157)}")
                val check2 = ViewBindings.findChildViewById<CardView>(root, 2131362209)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362209)}")
                ViewBindings.findChildViewById<LinearLayout>(root, 2131362213)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362213)}")
                val text2 = ViewBindings.findChildViewById<LinearLayout>(root, 2131362365)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362365)}")
                val view2 = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362440)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362440)}")
                val view3 = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362462)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362462)}")
                val view4 = ViewBindings.findChildViewById<ProgressBar>(root, 2131362731)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131362731)}")
                val text3 = ViewBindings.findChildViewById<TextView>(root, 2131363243)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131363243)}")
                val text4 = ViewBindings.findChildViewById<TextView>(root, 2131363280)
                    ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(2131363280)}")

                val binding = AnswerCardBinding(
                    root as CardView,
                    check1,
                    check2,
                    text2,
                    view2,
                    view3,
                    view4,
                    text3,
                    text4,
                    0
                )
                return CheckboxAnswerHolder(binding)
            }
            else -> {
                // Reached for type 6, which getItemViewType returns for a null or unrecognised
                // answerType.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }
}
