package app.cabinet

import io.reactivex.rxjava3.functions.Action

/** The end of the settings request: the settings screen shows its content again. */
class CabinetSettingsAction(private val viewModel: CabinetSettingsViewModel, private val kind: Int) : Action {
    override fun run() = viewModel.showContent()
}
