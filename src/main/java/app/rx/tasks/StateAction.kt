package app.rx.tasks

/** Subscribe hook of the message reload: shows loading. */
class StateAction(private val viewModel: RatingViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.showLoading()
    }
}
