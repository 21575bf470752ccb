package rating

import app.rx.tasks.RatingViewModel
import com.weltevik.managetogether.core.models.RateQuality
import com.weltevik.managetogether.core.models.RateResponse

/**
 * Hooks of the answer-rating requests: kinds 1 and 3 run on subscribe and show loading, kind 0
 * takes the answer to a sent rating, kind 2 the default quality marks.
 */
class RatingAction(private val viewModel: RatingViewModel, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.commentLiveData.value = Pair(true, (value as RateResponse).status)
            2 -> viewModel.qualitiesLiveData.value = value as List<RateQuality>
            else -> viewModel.showLoading()
        }
    }
}
