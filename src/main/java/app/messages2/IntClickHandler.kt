/*
 * Drives a RecyclerView of radio-button filter tabs. The label list is built once in init, and
 * every row is created as a ContentViewHolder. onBindViewHolder then styles each row from state
 * read through holder.viewModel. The chosen row is the one whose position equals selectedIndex; it
 * is checked and drawn in the normal font, while the others are italic. Text colour and background
 * come from comparing the row's label with string resources, and useAltIcons swaps every
 * background for one shared drawable. Changing selectedIndex, topPadded or useAltIcons redraws
 * nothing by itself, so callers must notify the adapter afterwards.
 */
package app.messages2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterItemBinding
import app.calendar.dialog.DispatchLambda
import app.filter.ui2.FilterFragmentAction
import app.ui.PhotoLoader
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R

class IntClickHandler(val context: Context, val listener: FilterFragmentAction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type returned for position 0 only; every other position reports 0.
     */
    val headerViewType = 1
    val items: ArrayList<String>
    var topPadded = false
    /**
     * Starts at 1, which after the insertion in init is the notmessagesttt tab, so that row begins
     * checked and in the normal font.
     */
    var selectedIndex = 1
    val store = ServiceFactory(0)
    var useAltIcons = true

    /** The tab titles (the same list as [items]) and the tab marked as chosen ([selectedIndex]). */
    val titles: ArrayList<String> get() = items
    /**
     * Plain alias of selectedIndex; the setter stores the value without notifying the adapter, so
     * rows keep their old check state until rebound.
     */
    var selectedPosition: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }
    // Whether the chosen tab is drawn highlighted and whether counts are shown beside the titles.
    var highlightSelected = false
    var showCounts = true

    init {
        items = ArrayList<String>().apply {
            add("filter")
            add(context.getString(R.string.messagesttt))
            // Inserting at index 1 shifts messagesttt, added just before, to index 2, so the final
            // order is filter, notmessagesttt, messagesttt, messagessss, notmessagessss,
            // meman_accept, messagest, notmessagest (eight rows).
            add(1, context.getString(R.string.notmessagesttt))
            add(context.getString(R.string.messagessss))
            add(context.getString(R.string.notmessagessss))
            add(context.getString(R.string.meman_accept))
            add(context.getString(R.string.messagest))
            add(context.getString(R.string.notmessagest))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> headerViewType
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder -> {
                val binding = holder.binding
                val radioButton = binding.radioButton

                val viewModel = holder.viewModel
                // The click action carries the position bound here, so rows must be rebound after
                // the list changes for the action to hold the current index.
                PhotoLoader.setOnClickAction(radioButton, DispatchLambda(position, 2, viewModel))
                val isTopPadded = viewModel.topPadded
                val itemsList = viewModel.items
                val ctx = viewModel.context

                // Padding is applied on every bind so a recycled row never keeps another row's
                // inset: 2dp left and right, 8dp on top only when topPadded, 0 at the bottom.
                val verticalPadding = if (isTopPadded) ViewUtils.dpToPx(ctx, 8f) else 0

                ViewUtils.setPaddingPx(
                    binding.linear,
                    ViewUtils.dpToPx(ctx, 2f),
                    verticalPadding,
                    ViewUtils.dpToPx(ctx, 2f),
                    0
                )

                radioButton.text = itemsList[position]

                val fontRes = if (position == viewModel.selectedIndex) {
                    R.font.ubuntu_normal
                } else {
                    R.font.ubuntu_italic
                }
                radioButton.typeface = ResourcesCompat.getFont(ctx, fontRes)
                radioButton.isChecked = position == viewModel.selectedIndex

                // Text colour and background depend on which label the row shows
                val label = itemsList[position]
                // Branches are tried in order and the first label match wins. Each one sets the
                // text colour, and when useAltIcons is true (the default) every branch returns
                // btn_checkmark_on_full_holo_dark, so only the colour still differs. Example:
                // position 5 holds meman_accept and gets button_style_settings_model, while
                // position 4 (notmessagessss) gets button_style_secondary_model.
                val backgroundDrawable: Drawable? = when {
                    label == ctx.getString(R.string.meman_accept) ||
                            label == ctx.getString(R.string.theme) -> {
                        radioButton.setTextColor(ContextCompat.getColorStateList(ctx, R.color.button_style_settings_model))
                        if (viewModel.useAltIcons)
                            ContextCompat.getDrawable(ctx, R.drawable.btn_checkmark_on_full_holo_dark)
                        else
                            ContextCompat.getDrawable(ctx, R.drawable.btn_checkmark_on_off_holo_light)
                    }
                    label == ctx.getString(R.string.push) -> {
                        radioButton.setTextColor(ContextCompat.getColorStateList(ctx, R.color.button_style_button_model))
                        if (viewModel.useAltIcons)
                            ContextCompat.getDrawable(ctx, R.drawable.btn_checkmark_on_full_holo_dark)
                        else
                            ContextCompat.getDrawable(ctx, R.drawable.btn_checkmark_on_pressed_holo_dark)
                    }
                    label == ctx.getString(R.string.notmessagessss) ||
                            label == ctx.getString(R.string.meman_not_accept) ||
                            label == ctx.getString(R.string.meman_data) -> {
                        radioButton.setTextColor(ContextCompat.getColorStateList(ctx, R.color.button_style_secondary_model))
                        if (viewModel.useAltIcons)
                            ContextCompat.getDrawable(ctx, R.drawable.btn_checkmark_on_full_holo_dark)
                        else
                            ContextCompat.getDrawable(ctx, R.drawable.btn_checkmark_on_off_holo_dark)
                    }
                    label == ctx.getString(R.string.mes_push) -> {
                        radioButton.setTextColor(ContextCompat.getColorStateList(ctx, R.color.button_style_primary_model))
                        // Same choice as the other branches, written with the condition inverted.
                        ContextCompat.getDrawable(
                            ctx,
                            if (!viewModel.useAltIcons) R.drawable.btn_checkmark_on_pressed_holo_light
                            else R.drawable.btn_checkmark_on_full_holo_dark
                        )
                    }
                    label == ctx.getString(R.string.notmessagest) ||
                            label == ctx.getString(R.string.mes) ||
                            label == ctx.getString(R.string.mesman) -> {
                        radioButton.setTextColor(ContextCompat.getColorStateList(ctx, R.color.button_style_bw_model))
                        if (viewModel.useAltIcons)
                            ContextCompat.getDrawable(ctx, R.drawable.btn_checkmark_on_full_holo_dark)
                        else
                            ContextCompat.getDrawable(ctx, R.drawable.btn_checkmark_on_default_holo_dark)
                    }
                    label == ctx.getString(R.string.notmessagesttt) ||
                            label == ctx.getString(R.string.meman_all) -> {
                        radioButton.setTextColor(ContextCompat.getColorStateList(ctx, R.color.button_style_mail_model))
                        if (viewModel.useAltIcons)
                            ContextCompat.getDrawable(ctx, R.drawable.btn_checkmark_on_full_holo_dark)
                        else
                            ContextCompat.getDrawable(ctx, R.drawable.btn_checkmark_on_focused_holo_light)
                    }
                    else -> {
                        // Labels matching no branch share the mail text colour with the branch
                        // above but use the default light background.
                        radioButton.setTextColor(ContextCompat.getColorStateList(ctx, R.color.button_style_mail_model))
                        if (viewModel.useAltIcons)
                            ContextCompat.getDrawable(ctx, R.drawable.btn_checkmark_on_full_holo_dark)
                        else
                            ContextCompat.getDrawable(ctx, R.drawable.btn_checkmark_on_default_holo_light)
                    }
                }
                // Set on every bind, so a recycled row always shows the background for its current
                // label; a null lookup result clears the background.
                radioButton.background = backgroundDrawable
                return
            }

            is BaseViewHolder -> {
                throw NullPointerException()
            }

            else -> return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both view types build the same ContentViewHolder, so the position 0 row with the literal
        // filter label is bound exactly like the others.
        return if (viewType == 0) {
            ContentViewHolder(this, FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        } else {
            ContentViewHolder(this, FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }
}
