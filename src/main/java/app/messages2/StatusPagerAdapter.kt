/*
 * Supplies one page fragment per status from the list shared with MessagesFragment, so the page
 * count follows that list's current size. In follow mode every page is a SubscribesFragment;
 * otherwise a "draft" status gets a DraftListFragment and any other status gets a
 * MessageListFragment. Only the current page's fragment is resumed.
 */
package app.messages2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.drafts.adapter.DraftListFragment
import app.subscribes.SubscribesFragment
import com.weltevik.managetogether.core.models.FilterItem
import messages.MessageListFragment
import java.util.ArrayList

class StatusPagerAdapter ( context: Context, private val followMode:Boolean, manager: FragmentManager, private val statuses: ArrayList<FilterItem>) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return statuses.size
    }

    override fun getItem(i: Int): Fragment {
        return if (!followMode) {
            if (statuses[i].chainStatus == "draft"){
                DraftListFragment()
            } else {
                // The status string and its position go to the page, and a null chainStatus is
                // passed on as an empty string.
                MessageListFragment.newInstance(statuses[i].chainStatus.orEmpty(), i)
            }
        } else {
            SubscribesFragment.newInstance(statuses[i].chainStatus.orEmpty(), i)
        }
    }
}
