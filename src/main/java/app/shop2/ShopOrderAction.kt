package app.shop2

import io.reactivex.rxjava3.functions.Action

/** The finally hook of the item sheet's order request (LambdaDispatcher): the loading state ends. */
class ShopOrderAction(private val viewModel: ShopOrderViewModel, private val kind: Int) : Action {
    override fun run() {
        viewModel.postResult(false)
    }
}
