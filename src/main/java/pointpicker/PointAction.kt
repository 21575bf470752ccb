package pointpicker

import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.ProblemAddressObj

/**
 * Hooks of the point picker's requests: kind 10 runs on subscribe and sets loading, kind 14 takes
 * the address at the point, kind 15 its failure; both clear loading.
 */
class PointAction(private val viewModel: PointViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            10 -> viewModel.loading.value = true
            14 -> {
                viewModel.loading.value = false
                viewModel.address.value = (value as BasicResponse<*, *>).data as ProblemAddressObj
            }
            else -> {
                viewModel.loading.value = false
                viewModel.error.value = value as Throwable
            }
        }
    }
}
