package app.ui.handlers

/** Calls [LogInViewModel.retry] on [viewModel]. */
class RetryAction(private val viewModel: LogInViewModel) : Function0<Unit> {
    /**
     * Each invocation triggers one retry, with no guard against repeated calls.
     */
    override fun invoke() {
        viewModel.retry()
    }
}
