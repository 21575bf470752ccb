package app.shop3

import app.ui.AlternateConfigMode
import com.weltevik.managetogether.core.models.BasicResponse

/**
 * The catalogue request's steps (SubscribeAction kind 1): kind 2, on subscribe, shows the loader;
 * kind 3 hands the loaded ShopItemResponse to the screen.
 */
class Handler3(private val viewModel: FavoriteViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> viewModel.configMode.postValue(AlternateConfigMode)
            else -> viewModel.shopItemResponse.postValue((value as BasicResponse<*, *>).data)
        }
    }
}
