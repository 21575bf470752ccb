package app.drafts.adapter

import app.ui.LoadingStatus
import timber.log.Timber

/** kind 1: a page of drafts failed to load: the error is logged and the loading state ends. */
class DraftLoader(private val viewModel: DraftViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        Timber.e(value as Throwable)
        viewModel.loadingState.postValue(LoadingStatus.SUCCESS)
    }
}
