/*
 * Supplies ViewPager2 pages in one of two modes fixed by the constructor. The events constructor
 * prebuilds three argument-carrying fragments that serve only as templates, while the other
 * constructor keeps a given list for vote pages. createFragment then either makes a fresh copy of
 * the template at that position or builds a vote page, and getItemCount branches on the same mode.
 */
package app.tabs

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.events4.AllEventsFragment
import app.calendar3.EventsFragment
import app.vote2.VoteListFragment

class TabPagerAdapter : FragmentStateAdapter {

    // 0: fixed list of event fragments, 1: vote list pages built from the given list
    @JvmField
    val mode: Int
    @JvmField
    val fragments: ArrayList<*>

    constructor(
            fragments: ArrayList<*>,
            fragment: Fragment,
    ) : super(fragment) {
        // In this mode the page count is always 3, whatever the list size.
        mode = 1
        this.fragments = fragments
    }

    constructor(f: EventsFragment, category: Int, onlyShortEvents: String) : super(f) {
        mode = 0

        val fragment3 = AllEventsFragment().apply {
            arguments = Bundle().apply {
                putInt("EventsCategory", category)
            }
        }
        // Only this template also carries the short-events string.
        val fragment5 = app.events4.AllEventsFragment().apply {
            arguments = Bundle().apply {
                putInt("EventsCategory", category)
                putString("EventsShort", onlyShortEvents)
            }
        }
        // This template uses the class from app.events, unlike the two above.
        val fragment6 = app.events.AllEventsFragment().apply {
            arguments = Bundle().apply {
                putInt("EventsCategory", category)
            }
        }
        this.fragments = arrayListOf<Fragment>(
                fragment3,
                fragment5,
                fragment6,
        )
    }

    override fun createFragment(position: Int): Fragment {
        return when (mode) {
            // Builds a new instance of the prebuilt fragment's class for this position, with a
            // copy of that fragment's arguments.
            0 -> (fragments[position] as Fragment).let { proto ->
                proto.javaClass.getDeclaredConstructor().newInstance().apply {
                    // A template with null arguments yields a fragment with no arguments.
                    arguments = proto.arguments?.let { Bundle(it) }
                }
            }
            else -> VoteListFragment().apply {
                arguments = Bundle().apply {
                    // Every vote page gets the whole list along with its own page index.
                    putParcelableArrayList("list_votes", fragments as ArrayList<out Parcelable?>)
                    putInt("position_view_pager", position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            // This is always 3, from the events constructor.
            0 -> fragments.size
            else -> 3
        }
    }
}
