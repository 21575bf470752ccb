/*
 * Maps an inflated view to its FragmentShopBinding through bind(); BINDER holds one shared
 * instance.
 */
package app.shop

import app.binding.FragmentShopBinding
import android.view.View

class ShopBindingFactory : (View) -> FragmentShopBinding {
    companion object {
        val BINDER = ShopBindingFactory()
    }

    override fun invoke(view: View): FragmentShopBinding =
        FragmentShopBinding.bind(view)
}
