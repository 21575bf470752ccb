/*
 * Binds a FragmentShopSortBinding to an existing view; BINDER is a single shared instance.
 */
package app.shop.ui

import android.view.View
import app.binding.FragmentShopSortBinding

class ShopSortBinder : (View) -> FragmentShopSortBinding {
    override fun invoke(p1: View) = FragmentShopSortBinding.bind(p1)

    companion object {
        val BINDER = ShopSortBinder()
    }
}
