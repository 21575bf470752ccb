/*
 * Shows a row of colored filter chips in a RecyclerView, one per FilterItem in statuses, and
 * tracks the highlighted one in selectedIndex. Binding styles each chip from its item's color
 * string: the selected chip gets a semibold font and swapped title and count colors through
 * selector state. The count badge appears only for a positive count when hideBadge is false. A tap
 * and setSelectedIndex both change selectedIndex and redraw every row; only a tap calls listener
 * with the position and item.
 */
package presentation.filter

import app.panel.ImageButtonPanel
import listeners.ClickUtils
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

class FilterAdapter(
    private val context: Context,
    val listener: (Any, Any?) -> Unit,
    private val hideBadge: Boolean = true,
    val statuses: ArrayList<FilterItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val itemAction: (Any?) -> Unit = {}

    @JvmField
    var selectedIndex = 0

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        // Every row is rebound because both the previously selected chip and the new one change
        // their look.
        notifyDataSetChanged()
    }

    override fun getItemCount() = statuses.size

    private val headerViewType = 1


    /**
     * Position 0 gets view type 1 and all other positions get 0. Both types build the same holder,
     * so the type only keeps the first row out of the recycle pool shared by the rest.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> headerViewType
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectorViewHolder -> {
                val b = holder.item
                val container = b.container
                val t = b.linearLayout
                val titleTextView = b.titleView
                val countTextView = b.countView
                val adapter = holder.adapter
                // A tap selects the row at the holder's current adapter position, read when tapped
                // rather than when bound, then redraws every row and passes that row's position and
                // item to the listener.
                ClickUtils.setOnClick(container) {
                    val position = holder.absoluteAdapterPosition
                    adapter.selectedIndex = position
                    adapter.notifyDataSetChanged()
                    // absoluteAdapterPosition is NO_POSITION (-1) while a row is being removed or
                    // not yet laid out, and this check keeps statuses from being indexed with it.
                    if (position != RecyclerView.NO_POSITION) {
                        adapter.listener(position, adapter.statuses[position])
                    }
                }
                // with(adapter) reads context, statuses, selectedIndex and highlightSelected from
                // the holder's adapter, which onCreateViewHolder sets to this adapter.
                with(adapter) {
                    // The first chip gets 6dp of left padding and 2dp of right padding. Other
                    // chips pass 2dp values to ViewUtils.setHorizontalPadding.
                    if (holder.absoluteAdapterPosition == 0) {
                        t.setPadding(ViewUtils.dpToPx(context, 6f), 0, ViewUtils.dpToPx(context, 2f), 0)
                    } else {
                        ViewUtils.setHorizontalPadding(
                            t,
                            ViewUtils.dpToPx(context, 2f),
                            0,
                            ViewUtils.dpToPx(context, 2f),
                            0
                        )
                    }
                    titleTextView.text = statuses[holder.absoluteAdapterPosition].title

                    // The font differs only by selection: regular for other chips, semibold for
                    // the chip at selectedIndex.
                    val ft = when {
                        holder.absoluteAdapterPosition != selectedIndex -> {
                            ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                        }
                        else -> {
                            ResourcesCompat.getFont(context, R.font.noto_sans_semibold)
                        }
                    }

                    // Each item's color must be a string that Color.parseColor accepts, such as
                    // "#FF8800", or binding throws. The first matching state wins: a selected
                    // title is white and an unselected one uses the item color, and the count
                    // below uses the reverse pair.
                    titleTextView.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_selected),
                                intArrayOf()
                            ),
                            intArrayOf(
                                Color.WHITE,
                                Color.parseColor(statuses[holder.absoluteAdapterPosition].color)
                            )
                        )
                    )

                    countTextView.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_selected),
                                intArrayOf()
                            ),
                            intArrayOf(
                                Color.parseColor(statuses[holder.absoluteAdapterPosition].color), Color.WHITE
                            )
                        )
                    )

                    container
                        .background =
                        SelectorViewHolder.createSelector(
                            Color.parseColor(statuses[holder.absoluteAdapterPosition].color),
                            Color.parseColor(statuses[holder.absoluteAdapterPosition].color),
                            true
                        )
                    // The container's selector gets the item color for both states with true as
                    // the last argument. The badge gets white and the item color with false.
                    countTextView
                        .background =
                        SelectorViewHolder.createSelector(Color.WHITE,
                            Color.parseColor(statuses[holder.absoluteAdapterPosition].color), false)
                    titleTextView.typeface = ft

                    // Setting isSelected switches the state lists assigned above between their
                    // selected and default entries for all three views.
                    titleTextView.isSelected = holder.absoluteAdapterPosition == selectedIndex
                    container.isSelected = holder.absoluteAdapterPosition == selectedIndex
                    countTextView.isSelected = holder.absoluteAdapterPosition == selectedIndex

                    val count = statuses[holder.absoluteAdapterPosition].count
                    // The badge shows only when count is above 0 and hideBadge is false. A count
                    // of 3 with hideBadge true stays hidden, as does a count of 0 or null.
                    ViewUtils.setVisible(
                        countTextView,
                        count != null && count > 0 && !hideBadge,
                        false
                    )
                    // Text is set even when the badge is hidden; a null count clears it.
                    countTextView.text =
                        if (count != null) count.toString() else null

                    // When highlightSelected is on, each unselected chip's selector background is
                    // replaced with circle_orange_chip, while the selected chip keeps its
                    // selector.
                    if (highlightSelected) {
                        if (!container.isSelected) {
                            container.background =
                                ContextCompat.getDrawable(context, R.drawable.circle_orange_chip)
                        }
                    }
                }
            }
            is HeaderViewHolder -> throw NullPointerException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both branches inflate ImageButtonPanel into a SelectorViewHolder tied to this
            // adapter, so the view type does not change the layout.
            0 -> SelectorViewHolder(
                this,
                ImageButtonPanel.inflate(LayoutInflater.from(parent.context), parent)
            )
            else -> SelectorViewHolder(
                this,
                ImageButtonPanel.inflate(LayoutInflater.from(parent.context), parent)
            )
        }
    }

    /**
     * onBindViewHolder reads this only at bind time, so changing it after rows are shown takes
     * effect on the next rebind, for example after setSelectedIndex.
     */
    var highlightSelected = false

}
