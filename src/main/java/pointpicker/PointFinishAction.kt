package pointpicker

import io.reactivex.rxjava3.functions.Action

/** Finally hook of the point picker's requests: clears loading. */
class PointFinishAction(private val viewModel: PointViewModel, private val kind: Int) : Action {
    override fun run() {
        viewModel.loading.value = false
    }
}
