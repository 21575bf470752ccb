package app.shop2

import com.weltevik.managetogether.core.models.BasicResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * The hooks of the shop item request (SettingsPreferences): kind 7 is the subscribe hook and shows
 * the loading state; kind 1 takes the answer and posts the item to [viewModel]'s status data (the sheet's item observer).
 */
class ShopItemRequestCallback(private val viewModel: ShopOrderViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            7 -> viewModel.postResult(true)
            else -> viewModel.getStatusData().postValue((value as BasicResponse<*, *>).data)
        }
    }
}
