package app.telraro

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Page 0 is always the info page; the members page exists only when hasTwoPages is true, so the
 * count is 1 or 2.
 */
class EcoPagerAdapter(fragment: EcoActionDetailsSheet, hasTwoPages: Boolean) :
    FragmentStateAdapter(fragment) {
    val pageCount = if (hasTwoPages) 2 else 1
    val fragments = arrayOfNulls<Fragment>(pageCount)

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        // Each request builds a new instance: the pager asks again for a page it has dropped.
        fragments[position] = when (position) {
            0 -> EcoActionInfoFragment()
            1 -> EcoActionMembersFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
        return fragments[position]!!
    }
}
