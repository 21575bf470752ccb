package app.shop2

import io.reactivex.rxjava3.functions.Action

/** The finally hook of the shop item request (SettingsPreferences): the loading state ends. */
class ShopItemRequestAction(private val viewModel: ShopOrderViewModel, private val kind: Int) : Action {
    override fun run() {
        viewModel.postResult(false)
    }
}
