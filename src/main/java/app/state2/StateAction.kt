package app.state2

import app.ui.AlternateConfigMode
import app.ui.BaseViewModel

/**
 * The steps of a StateViewModel request: kind 0 on subscribe shows the progress, kind 1 publishes
 * the loaded list as a DataState; any other kind is a subscribe hook of another view model, which
 * shows its loading.
 */
class StateAction(private val viewModel: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (viewModel as StateViewModel).configMode.postValue(AlternateConfigMode)
            1 -> {
                val model = viewModel as StateViewModel
                val state = DataState(value as List<*>)
                model.state = state
                model.liveData.value = state
            }
            else -> (viewModel as BaseViewModel).showLoading()
        }
    }
}

/** The name ComponentSupplier gives the StateViewModel request steps. */
typealias StateCallback = StateAction
