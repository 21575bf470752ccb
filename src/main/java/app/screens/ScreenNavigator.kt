/*
 * Base for navigators bound to one activity and one container. It supplies transition animations
 * for activity launches and a fragment factory that refuses screens which produce no fragment.
 */
package app.screens

import android.app.ActivityOptions
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.navigation.NavigatorHolder
import com.weltevik.managetogether.R
import app.screens.AppScreen
import java.util.LinkedList

abstract class ScreenNavigator(
    @JvmField val activity: FragmentActivity,
    @JvmField val containerId: Int
) : NavigatorHolder {

    @JvmField
    val fragmentManager: FragmentManager = activity.supportFragmentManager

    @JvmField
    var backStack = LinkedList<String?>()

    /**
     * Screens other than IntentDelivery, HowToScreen and LogInNavigation get a slide in from the
     * right. Those three get a fade only when their tag equals the screen key of a default
     * TextScreen, and null otherwise.
     */
    fun makeTransitionOptions(screen: AppScreen): Bundle? {
        if (screen !is IntentDelivery && screen !is HowToScreen && screen !is LogInNavigation) {
            return ActivityOptions.makeCustomAnimation(activity, R.anim.anim_from_right_in, R.anim.anim_to_left_out).toBundle()
        }

        // screens keyed like the main menu screen get their own animation
        if (screen.getFragmentTag() == TextScreen().screenKey) {
            return ActivityOptions.makeCustomAnimation(activity, R.anim.anim_fade_in, R.anim.anim_fade_out).toBundle()
        }
        return null
    }

    companion object {
        @JvmStatic
        fun createFragment(screen: AppScreen): Fragment {
            // A null fragment becomes a RuntimeException naming the screen's tag.
            return screen.createFragment()
                ?: throw RuntimeException("Can't create a screen: " + screen.getFragmentTag())
        }
    }
}
