/*
 * Builds the two tabs shown for a selected map object: position 0 is an info page created with the
 * object's name, position 1 is its messages page, and each tab's title comes from string
 * resources. Any other position throws IllegalArgumentException, and only the visible page's
 * fragment is resumed.
 */
package app.mapobjects

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.openobject.ui.ObjectInfoFragment
import app.openobject.ui.OpenDataObjectMessagesFragment
import com.weltevik.managetogether.R

class MapPagerAdapter(
    private val context: Context,
    manager: FragmentManager,
    private val count: Int,
    private val objectName: String
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The count is passed in as given and is not limited to the two pages defined below.
     */
    override fun getCount(): Int = count

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ObjectInfoFragment.newInstance(objectName)
            1 -> OpenDataObjectMessagesFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.label_information)
            1 -> context.getString(R.string.messages)
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
