package numbers

import io.reactivex.rxjava3.functions.Action

/** The view model of the profile settings, whose numeric values the settings request sends. */
typealias NumbersViewModel = app.cabinet.CabinetSettingsViewModel

/**
 * The settings request's steps: kind 0 on subscribe shows the progress, kind 1 (saved) loads the
 * settings again.
 */
class NumbersCallback(private val viewModel: NumbersViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.showLoading()
            else -> viewModel.loadSettings()
        }
    }
}

/** The end of the settings request: the content shows again. */
class NumbersFinisher(private val viewModel: NumbersViewModel, private val kind: Int) : Action {
    override fun run() = viewModel.showContent()
}
