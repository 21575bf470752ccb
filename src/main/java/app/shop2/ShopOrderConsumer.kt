package app.shop2

/**
 * The hooks of the item sheet's order request (LambdaDispatcher): kind 0 is the subscribe hook and
 * shows the loading state, kind 6 takes the answer and posts it to [viewModel].orderData.
 */
class ShopOrderConsumer(private val viewModel: ShopOrderViewModel, private val kind: Int) : ShopLambda {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.postResult(true)
            else -> viewModel.orderData.postValue(value)
        }
    }
}
