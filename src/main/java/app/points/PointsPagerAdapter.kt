/*
 * Supplies ViewPager pages from one of three sets chosen by the constructor. The type constructor
 * stores a Context and picks a fixed two-page set: 0 gives how-to and history, 1 gives addresses
 * and organisation moderation. The list constructor stores FilterItems under type 2 and builds one
 * message-list page per filter. Count, pages and titles all branch on pageType and cast data to
 * match.
 */
package app.points

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.addresses.AddressesFragment
import org.moderation.OrgModerationWorkersFragment
import app.list.MessageListFragment
import app.pointshistory.PointsHistoryFragment
import ui.pointshowto.PointsHowToFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem

/**
 * Адаптер страниц для ViewPager.
 */
class PointsPagerAdapter : FragmentStatePagerAdapter {
    /**
     * Only 0 and 1 read data as a Context; any other value reads it as List<FilterItem>. The type
     * constructor therefore needs 0 or 1, or those casts throw ClassCastException.
     */
    private val pageType: Int
    /**
     * Holds a Context or a List<FilterItem>, depending on which public constructor ran.
     */
    private val data: Any

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen; neighbouring pages
     * stop at STARTED.
     */
    private constructor(pageType: Int, data: Any, fragmentManager: FragmentManager) : super(
        fragmentManager,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        this.pageType = pageType
        this.data = data
    }

    /**
     * @param type Тип набора страниц: 0 или 1, в каждом по две страницы.
     */
    constructor(context: Context, fragmentManager: FragmentManager, type: Int)
            : this(type, context, fragmentManager)

    /**
     * @param statuses Список фильтров, по одной странице на каждый фильтр.
     */
    constructor(context: Context, fragmentManager: FragmentManager, statuses: ArrayList<FilterItem>)
            : this(2, statuses, fragmentManager)

    /**
     * Example: three filters give three pages, and either fixed set gives two.
     */
    override fun getCount(): Int {
        return when (pageType) {
            0, 1 -> 2
            else -> (data as List<*>).size
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (pageType) {
            0 -> when (position) {
                0 -> PointsHowToFragment()
                1 -> PointsHistoryFragment()
                else -> throw IllegalArgumentException("Invalid position")
            }
            1 -> when (position) {
                0 -> AddressesFragment()
                1 -> OrgModerationWorkersFragment()
                else -> throw IllegalArgumentException("Invalid position")
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val statusId = (data as List<FilterItem>)[position].value ?: ""
                val fragment = MessageListFragment()
                val arguments = Bundle()
                arguments.putString("state", statusId)
                arguments.putInt("page", position)
                fragment.arguments = arguments
                fragment
            }
        }
    }

    /**
     * Uses the same branching as getItem; filter pages show the FilterItem title unchanged.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (pageType) {
            0 -> when (position) {
                0 -> (data as Context).getString(R.string.points_how_get_points)
                1 -> (data as Context).getString(R.string.points_history)
                else -> throw IllegalArgumentException("Invalid position")
            }
            1 -> when (position) {
                0 -> (data as Context).getString(R.string.galdavia_my_addresses)
                1 -> (data as Context).getString(R.string.galdavia_org_moderation)
                else -> throw IllegalArgumentException("Invalid position")
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (data as List<FilterItem>)[position].title
            }
        }
    }
}
