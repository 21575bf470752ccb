/*
 * Wraps ShopAddressBinding.bind as a function from View to binding, so it can be handed to the
 * viewBinding delegate in ShopAddressSheet.
 */
package app.shop.address

import app.binding.ShopAddressBinding

import android.view.View

class ShopAddressBindingFunction(owner: Class<*>, name: String, signature: String) :
        (View) -> ShopAddressBinding {

    override fun invoke(p0: View): ShopAddressBinding {
        return ShopAddressBinding.bind(p0)
    }

    companion object {
        @JvmField
        val BINDING_FACTORY = ShopAddressBindingFunction(
                ShopAddressBinding::class.java,
                "bind",
                "bind(Landroid/view/View;)Lcom/weltevik/managetogether/databinding/FragmentShopAddressBinding;",
        )
    }
}
