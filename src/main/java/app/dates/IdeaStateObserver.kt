/*
 * Draws DatesViewModel output onto IdeaFragment's views, with the kind picking which stream it
 * serves. Kind 0 shows or dismisses the fragment's dialog for session states. Kind 1 renders a
 * DirectionResponse into the header, statistic row, stage list and direction list. Other kinds
 * switch between content and progress bar by LoadState. Kind 1 also writes fragment.directionType,
 * which its own header choice and IdeaActionHandler both read.
 */
package app.dates

import app.ui.DefaultConfigMode
import app.ui.AlternateConfigMode
import app.ui.LoadState
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DirectionResponse
import app.ui.views.ViewUtils

class IdeaStateObserver(
    private val kind: Int,
    private val fragment: IdeaFragment
) : Observer<Any?> {
    override fun onChanged(arg: Any?) {
        when (kind) {
            0 -> {
                val state = arg as LoadedResult
                when (state) {
                    is SessionState -> {
                        // Only SessionState is acted on here; ErrorState and MessageState leave
                        // this observer without effect.
                        if (state.active) fragment.showDialog(fragment.requireContext()) else fragment.dismissDialog()
                    }
                }
            }

            1 -> {
                val ideaResponse = arg as DirectionResponse

                val project = ideaResponse.project

                fragment.binding.tvTitle.text = project.active_stage?.stage_short_name
                fragment.binding.tvSolutionsTitle.text = project.project_name

                // Left unchanged when the active stage or its stage_type is null, so the previous
                // type stays in use.
                project.active_stage?.stage_type?.let { fragment.directionType = it }

                fragment.binding.tvSolutionsSubtitle.text =
                    Html.fromHtml(project.project_descr.toString(), Html.FROM_HTML_MODE_LEGACY)

                val projectStats = project.project_stats
                if (projectStats != null) {
                    // Clearing first keeps statistics from an earlier response from piling up when
                    // the view is redrawn.
                    fragment.binding.llLoading.removeAllViews()
                    for (stat in projectStats) {
                        // Width 0 with weight 1 splits the row evenly, so three statistics each
                        // take a third of it.
                        val layoutParams = LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                        val view = LayoutInflater.from(fragment.requireContext())
                            .inflate(R.layout.layout_statistic, fragment.binding.llLoading, false) as FrameLayout
                        val statistic = view.findViewById<TextView>(R.id.tv_statistic)

                        // For stat_name "Votes" and stat_val 12 the text is "Votes\n12", and both
                        // spans cover characters 0 to 5, which is the name only.
                        val text = "${stat.stat_name}\n${stat.stat_val}"

                        val firstSpanLength = stat.stat_name.length

                        val spanText = SpannableString(text)

                        val questionSpan = StyleSpan(Typeface.BOLD)
                        val topicSpan =
                            AbsoluteSizeSpan(fragment.requireContext().resources.getDimensionPixelSize(R.dimen.info_text), false)
                        spanText.setSpan(questionSpan, 0, firstSpanLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        spanText.setSpan(topicSpan, 0, firstSpanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        statistic.text = spanText

                        fragment.binding.llLoading.addView(view, layoutParams)
                    }
                }

                val stages = ideaResponse.stages


                val currentStage = ideaResponse.project.active_stage
                if (currentStage != null) {
                    // Linear search for the active stage by stage_id. If no stage matches,
                    // selectedPosition gets -1.
                    var index = -1
                    for (stage in stages.withIndex()) {
                        if (stage.value.stage_id == currentStage.stage_id) {
                            index = stage.index
                            break
                        }
                    }

                    // The stage list and the content card are refreshed only when the project has
                    // an active stage.
                    fragment.stagesAdapter.run { this.stages.clear(); this.stages.addAll(stages); selectedPosition = index; notifyDataSetChanged() }
                    ViewUtils.setVisible(fragment.binding.cvContent, true, false)
                }

                val directions = ideaResponse.directions

                ViewUtils.setVisible(fragment.binding.tvDescription, true, false)

                // Uses the directionType just set above, so the header matches this response's
                // stage type. For "idea", exactly one direction picks the singular text, and
                // unknown types give an empty header.
                val titleText: String =
                    when (fragment.directionType) {
                        "idea" ->
                            if (directions.size == 1)
                                fragment.getString(R.string.header_direction_single) else fragment.getString(
                                R.string.header_direction)

                        "group" ->
                            fragment.getString(R.string.header_direction_expert)

                        "expert_cost" ->
                            fragment.getString(R.string.header_direction_cost)

                        else -> {
                            ""
                        }
                    }

                fragment.binding.tvDescription.text = titleText

                // Hands the adapter a new ArrayList copy of the directions.
                fragment.directionsAdapter.run { this.directions = ArrayList(directions); notifyDataSetChanged() }
            }

            else -> {
                val loadState = arg as LoadState
                // AlternateConfigMode hides the content and shows progress, and
                // DefaultConfigMode.SECOND does the reverse. Any other state leaves both views as
                // they are.
                if (loadState == AlternateConfigMode) {
                    ViewUtils.setVisible(fragment.binding.llContent, false, false)
                    ViewUtils.setVisible(fragment.binding.pbLoading, true, false)
                } else if (loadState == DefaultConfigMode.SECOND) {
                    ViewUtils.setVisible(fragment.binding.pbLoading, false, false)
                    ViewUtils.setVisible(fragment.binding.llContent, true, false)
                }
            }
        }
    }
}
