/*
 * Supplies ViewPager2 pages in one of three modes chosen by kind: two fixed travel tabs, one photo
 * page per URL, or one status page per list entry. Fragments are created on first request and
 * kept, in the items and cache fields for the travel tabs and in a per-position array otherwise.
 * Later requests for a position therefore return the same instance.
 */
package app.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.calendar.dialog.PhotoFragment
import app.status.StatusFragment
import app.travel.MyTravelCardsFragment
import app.travel.MyTripsFragment
import java.security.InvalidParameterException

class GalleryPagerAdapter : FragmentStateAdapter {
    /**
     * Set to 1 only by the one-argument constructor; the list constructor stores whatever kind it
     * is given.
     */
    val kind: Int
    var items: Any? = null
    var cache: Any? = null

    constructor(fragment: Fragment) : super(fragment) {
        kind = 1
    }

    constructor(fragment: Fragment, items: List<*>, kind: Int) : super(fragment) {
        this.kind = kind
        this.items = items
        // The slot array is sized from the list once, so it matches getItemCount only while that
        // list keeps its size.
        when (kind) {
            2 -> cache = arrayOfNulls<StatusFragment>(items.size)
            else -> cache = arrayOfNulls<PhotoFragment>(items.size)
        }
    }

    override fun getItemCount(): Int {
        return when (kind) {
            1 -> 2
            0 -> (items as List<*>).size
            else -> (items as List<*>).size
        }
    }

    override fun createFragment(position: Int): Fragment {
        when (kind) {
            1 -> {
                when (position) {
                    0 -> {
                        // In kind 1, items and cache hold the two tab fragments instead of a list
                        // and an array.
                        if (items == null) {
                            items = MyTripsFragment()
                        }
                        return items as MyTripsFragment
                    }
                    1 -> {
                        if (cache == null) {
                            cache = MyTravelCardsFragment()
                        }
                        return cache as MyTravelCardsFragment
                    }
                    else -> throw InvalidParameterException("PagerAdapter")
                }
            }
            0 -> {
                val fragments = this.cache as Array<PhotoFragment?>
                if (fragments[position] == null) {
                    val imageUrl = items as List<String>
                    val fragment = PhotoFragment()
                    val args = Bundle()
                    // Each photo page gets a copy of the full URL list plus its own index, e.g.
                    // position 2 of three URLs receives all three URLs and 2.
                    args.putStringArrayList("url", ArrayList(imageUrl))
                    args.putInt("position", position)
                    fragment.arguments = args
                    fragments[position] = fragment
                }
                return fragments[position]!!
            }
            else -> {
                val fragments = this.cache as Array<StatusFragment?>
                if (fragments[position] == null) {
                    val fragment = StatusFragment()
                    val args = Bundle()
                    fragment.arguments = args
                    fragments[position] = fragment
                }
                return fragments[position]!!
            }
        }
    }
}
