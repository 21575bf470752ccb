/*
 * Supplies the two pages of the shop screen. Page 0 is the app.shop3 shop fragment, with the shop
 * id under "shop_id", and page 1 is a PagingFragment given the hosting ShopFragment. Only the
 * current page is resumed, and positions other than 0 and 1 throw.
 */
package app.shop

import app.shop3.ShopFragment as UFragment
import app.paging.PagingFragment
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ShopPagerAdapter(
        private val context: Context,
        fm: FragmentManager,
        private val shopId : String?,
        private val shopFragment: ShopFragment
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> {
            val shop = UFragment()
            // bundleOf stores the key even when shopId is null.
            shop.arguments = bundleOf(Pair("shop_id", shopId))
            shop
        }
        1 -> PagingFragment(shopFragment)
        else -> throw IllegalArgumentException("Invalid position")
    }

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> context.getString(2131952703)
        1 -> context.getString(2131952704)
        else -> throw IllegalArgumentException("Invalid position")
    }
}
