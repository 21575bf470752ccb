package pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.weltevik.managetogether.core.models.FilterItem
import android.os.Bundle
import app.list.MessageListFragment

/**
 * The messages map's list pages, one per chain-status tab: the residents' messages of that status.
 * Only the current page is resumed.
 */
class MessagesPagerAdapter(
    context: Context,
    manager: FragmentManager,
    private val statuses: ArrayList<FilterItem>,
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = statuses.size

    override fun getItem(i: Int): Fragment = MessageListFragment().apply {
        arguments = Bundle().apply {
            putString("state", statuses[i].chainStatus.orEmpty())
            putInt("page", i)
        }
    }
}
