package app.shop2

import io.reactivex.rxjava3.functions.Consumer

/**
 * The answers of the item sheet's button requests (ShopClickHandler): kind 2, the item's details
 * reloaded after a favourite click, goes to [viewModel].eventData; kind 3, the gift's orders, to
 * [viewModel].orderData.
 */
class ViewModelLambda(private val viewModel: ShopOrderViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            2 -> viewModel.eventData.postValue(value)
            else -> viewModel.orderData.postValue(value)
        }
    }
}
