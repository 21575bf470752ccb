package app.shop2

import com.weltevik.managetogether.core.models.ShopBuyResponse

/**
 * The hooks of the item sheet's order request (LambdaDispatcher): kind 0 is the subscribe hook and
 * shows the loading state, kind 6 takes the answer (a ShopBuyResponse) and posts whether the order went through, with the server's
 * text, to [viewModel]'s buy result data.
 */
class ShopOrderConsumer(private val viewModel: ShopOrderViewModel, private val kind: Int) : ShopLambda {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.postResult(true)
            else -> (value as ShopBuyResponse?).let {
                viewModel.getBuyResultData().postValue(Pair(it?.status_id == 1, it?.statusText))
            }
        }
    }
}
