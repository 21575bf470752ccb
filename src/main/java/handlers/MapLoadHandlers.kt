package handlers

import app.map2.MapFilterViewModel
import io.reactivex.rxjava3.functions.Action

/** The subscribe step of a map objects load: a first load shows the loader. */
class LoadingHandlers(private val viewModel: MapFilterViewModel, private val kind: Int, private val isInitialLoad: Boolean) : (Any?) -> Unit {
    override fun invoke(disposable: Any?) {
        if (isInitialLoad) viewModel.loading.value = true
    }
}

/** The end of a map objects load, after success or failure: a first load hides the loader. */
class FinishHandlers(private val isInitialLoad: Boolean, private val viewModel: MapFilterViewModel, private val kind: Int) : Action {
    override fun run() {
        if (isInitialLoad) viewModel.loading.value = false
    }
}
