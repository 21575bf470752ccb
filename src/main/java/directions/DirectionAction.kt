package directions

import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.DirectionResponse

/**
 * Hooks of the direction request: kind 2 runs on subscribe and shows loading, kind 3 takes the
 * chosen direction.
 */
class DirectionAction(private val viewModel: DirectionViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> viewModel.showLoading()
            else -> viewModel.direction.value = (value as BasicResponse<*, *>).data as DirectionResponse
        }
    }
}
