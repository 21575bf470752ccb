package app.pass.quality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rx.tasks.ActionTask
import app.rx.tasks.MessageDetailsFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.core.models.RateData
import com.weltevik.managetogether.core.models.RateFieldRequest
import com.weltevik.managetogether.core.models.RateRequest

/**
 * Bottom sheet that rates an answer of the message screen it is shown over: stars, the quality
 * marks the server offers for that many stars, and a comment. Sending goes through the message
 * screen's RatingViewModel (ActionTask 4); each change of stars asks the marks again (ActionTask 5).
 */
class RateBottomSheetFragment : BottomSheetDialogFragment() {

    private val qualityAdapter = RateQualityAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val data = requireArguments().getParcelable<RateData>("arg_rate_data")!!
        val viewModel = (requireParentFragment() as MessageDetailsFragment).viewModel
        val context = requireContext()
        val title = TextView(context).apply { text = data.messageId }
        val ratingBar = RatingBar(context).apply {
            numStars = 5
            stepSize = 1f
            rating = (data.rating ?: 0).toFloat()
        }
        qualityAdapter.selectedIds.addAll(data.qualityIds ?: listOf())
        qualityAdapter.checkboxesEnabled = true
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = qualityAdapter
        }
        val comment = EditText(context).apply { setText(data.ratingText) }
        val send = Button(context).apply { setText(android.R.string.ok) }

        // The view is still being made here: the marks are observed for the sheet's own lifetime.
        viewModel.qualitiesLiveData.observe(this) {
            qualityAdapter.items.clear()
            qualityAdapter.items.addAll(it)
            qualityAdapter.notifyDataSetChanged()
        }
        ratingBar.setOnRatingBarChangeListener { _, stars, fromUser ->
            if (fromUser) ActionTask(5, viewModel, RateFieldRequest(stars.toInt())).invoke()
        }
        if (ratingBar.rating > 0f) ActionTask(5, viewModel, RateFieldRequest(ratingBar.rating.toInt())).invoke()
        send.setOnClickListener {
            val request = RateRequest(
                ratingBar.rating.toInt(), comment.text.toString(), ArrayList(qualityAdapter.selectedIds), data.answerCabId, data.themeId
            )
            ActionTask(4, viewModel, request).invoke()
            dismiss()
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(ratingBar)
            addView(list)
            addView(comment)
            addView(send)
        }
    }
}
