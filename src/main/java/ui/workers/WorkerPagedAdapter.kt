/*
 * Pages PeldaNoWorker records into a RecyclerView that uses one row layout, and compares pages
 * with WorkerDiffCallback. Each bound row shows the worker's name with the text after it colored,
 * then user_position or a waiting text, then at most two of four action views chosen by the owner,
 * blocked and moderator flags. Taps on action views go through ItemClickListener, which finds the
 * worker at tap time and reports to selectionListener or secondarySelectionListener. A tap on the
 * whole row goes to an ActionLambda. Null paging placeholders get a cleared row with no click
 * actions.
 */
package ui.workers

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import org.moderation.WorkerStatusAction
import app.binding.MultiTabBinding
import app.ui.views.ViewInflater
import app.ui.PhotoLoader
import app.ui.views.ViewUtils
import app.vote2.ActionLambda
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.PeldaNoWorker

class WorkerPagedAdapter(val context: Context) : PagedListAdapter<PeldaNoWorker, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Receives taps on segment (passed false) and cancel (passed true). While null, those taps are
     * dropped.
     */
    var selectionListener: WorkerStatusAction? = null

    /**
     * Receives taps on transfer (passed false) and refuse (passed true). While null, those taps
     * are dropped.
     */
    var secondarySelectionListener: WorkerStatusAction? = null

    // Made public so the click listeners can look up the worker at a position
    public override fun getItem(position: Int): PeldaNoWorker? {
        return super.getItem(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder builds only PagedViewHolder instances, so this cast holds for every
        // row.
        val holder: PagedViewHolder? = holder as PagedViewHolder?
        val worker: PeldaNoWorker? = getItem(position)
        // A paged list can hold null placeholders for items not loaded yet. These rows are cleared
        // until the real item arrives.
        if (worker == null) {
            val emptyBinding = holder!!.binding!!
            emptyBinding.labelOne!!.text = null
            emptyBinding.labelTwo!!.text = null
            // Hides all four action views and removes their click actions, so a reused holder
            // keeps no handler tied to the worker it showed before.
            for (action in listOf(
                emptyBinding.viewOne as AppCompatTextView, emptyBinding.viewTwo as AppCompatTextView,
                emptyBinding.viewThree as AppCompatTextView, emptyBinding.extraField as AppCompatTextView)) {
                ViewUtils.setVisible(action, false, false)
                action.setOnClickListener(null)
            }
            holder.itemView.setOnClickListener(null)
            return
        }
        val binding = holder!!.binding
        // highlightText colors from this index to the end, so each format string must start with
        // the name. With a 3-letter name and 8 more characters after it, indices 3 to 11 are
        // colored. For the plain name the span is empty.
        val nameLenght = worker.esia_fio.length
        val label = binding!!.labelOne
        var status: SpannableString?

        val refuse = binding.viewThree as AppCompatTextView
        val transfer = binding.viewOne as AppCompatTextView

        val cancel = binding.viewTwo as AppCompatTextView
        val segment = binding.extraField as AppCompatTextView

        // The checks run in order owner, then blocked, then moderator, so an owner who is also
        // blocked is labelled as owner.
        if (worker.is_owner) {
            val owner = String.format(context.getString(R.string.esia_body), worker.esia_fio)
            status = highlightText(context, owner, nameLenght, R.color.tertiaryColor)
        } else if (worker.is_blocked) {
            val owner = String.format(context.getString(R.string.alternate_body), worker.esia_fio)
            status = highlightText(context, owner, nameLenght, R.color.warnColor)
        } else if (worker.moderator > 0) {
            val owner = String.format(context.getString(R.string.moderator_body), worker.esia_fio)
            status = highlightText(context, owner, nameLenght, R.color.tertiaryColor)
        } else {
            status = highlightText(context, worker.esia_fio, nameLenght, R.color.tertiaryColor)
        }
        label!!.setText(status)

        // Uses the same precedence as the label. An owner shows no action, blocked shows only
        // refuse, a moderator shows only cancel, and anyone else shows segment and transfer.
        if (worker.is_owner) {
            ViewUtils.setVisible(segment, false, false)
            ViewUtils.setVisible(cancel, false, false)
            ViewUtils.setVisible(transfer, false, false)
            ViewUtils.setVisible(refuse, false, false)
        } else if (worker.is_blocked) {
            ViewUtils.setVisible(segment, false, false)
            ViewUtils.setVisible(cancel, false, false)
            ViewUtils.setVisible(transfer, false, false)
            ViewUtils.setVisible(refuse, true, false)
        } else if (worker.moderator > 0) {
            ViewUtils.setVisible(segment, false, false)
            ViewUtils.setVisible(cancel, true, false)
            ViewUtils.setVisible(transfer, false, false)
            ViewUtils.setVisible(refuse, false, false)
        } else {
            ViewUtils.setVisible(segment, true, false)
            ViewUtils.setVisible(cancel, false, false)
            ViewUtils.setVisible(transfer, true, false)
            ViewUtils.setVisible(refuse, false, false)
        }

        // A null user_position shows the wait_data string instead.
        val data = worker.user_position
        binding.labelTwo!!.text =
            data ?: context.getString(R.string.wait_data)

        // New listeners are made on every bind. Each holds the holder rather than a position, so
        // ItemClickListener resolves the current position only when the view is tapped.
        PhotoLoader.setOnClickAction(segment, ItemClickListener(this, holder, 0))
        PhotoLoader.setOnClickAction(cancel, ItemClickListener(this, holder, 1))
        PhotoLoader.setOnClickAction(transfer, ItemClickListener(this, holder, 2))
        PhotoLoader.setOnClickAction(refuse, ItemClickListener(this, holder, 3))


        // The tap on the whole row goes to an ActionLambda built with this adapter and the bound
        // position.
        PhotoLoader.setOnClickAction(holder.itemView,
            ActionLambda(this, position)
        )
    }

    /**
     * viewType is ignored: every row uses item_text_view. A missing child id throws
     * NullPointerException naming the resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_text_view, parent, false)
        val nameLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361928)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361928))

        val delete = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361987)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361987))

        val refuse = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361991)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361991))

        val transfer = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362047)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362047))

        val cancel = ViewBindings.findChildViewById<TextView>(view, 2131363287)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363287))

        val afther = ViewBindings.findChildViewById<TextView>(view, 2131363288)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363288))

        val divider = ViewBindings.findChildViewById<View>(view, 2131363337)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363337))

        // The argument order decides which view onBindViewHolder reaches as labelOne, labelTwo,
        // viewOne, viewTwo, viewThree and extraField.
        val worker = MultiTabBinding(
            view as ConstraintLayout, nameLabel, delete, refuse, transfer,
            cancel, afther, divider)

        val holder =
            PagedViewHolder(worker)

        return holder
    }

    companion object {
        /**
         * Kept in the companion object because it is passed to the superclass constructor before
         * any instance exists.
         */
        val diffCallback: DiffUtil.ItemCallback<PeldaNoWorker> =
            WorkerDiffCallback()

        /**
         * Colors the text from nameLength to its end. SPAN_EXCLUSIVE_EXCLUSIVE leaves text
         * inserted at either edge uncolored. A nameLength equal to the text length gives an empty
         * span, and a larger one makes setSpan throw.
         */
        fun highlightText(context: Context, text: String, nameLength: Int, resColor: Int): SpannableString {
            val spanText = SpannableString(text)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, resColor))
            spanText.setSpan(colorSpan, nameLength, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spanText
        }
    }
}
