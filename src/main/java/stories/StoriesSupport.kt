package stories

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.bootstrap.AppHelper
import app.ui.views.ViewUtils
import app.ui3.StatusBarUtils

/** Shows or hides a view of the stories screen. */
fun AppHelper.Companion.setVisible(view: View, visible: Boolean, withAnimation: Boolean) =
    ViewUtils.setVisible(view, visible, withAnimation)

/**
 * The slide a story comes in with: [direction] 3 from the left (going back), 4 from the right
 * (going on).
 */
fun AppHelper.Companion.slideAnimation(direction: Int): Animation {
    val from = if (direction == 3) -1f else 1f
    return TranslateAnimation(
        Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
    ).apply { duration = 300 }
}

/** The status bar's colour while the screen shows. */
fun StatusBarUtils.setColor(fragment: Fragment, colorRes: Int) = setFragmentStatusBarColor(fragment, colorRes)

/** Dark (true) or light status bar icons. */
fun StatusBarUtils.setLightStatusBar(fragment: Fragment, lightIcons: Boolean) =
    setFragmentLightStatusBarIcons(fragment, lightIcons)

/** Colours by resource id. */
object FragmentExtensions {
    fun color(fragment: Fragment, colorRes: Int): Int = ContextCompat.getColor(fragment.requireContext(), colorRes)
}

/** Hands each value of the stories LiveData ([kind] 15: the stories list) to [action]. */
class StoriesObserver(private val kind: Int, private val action: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        action(value)
    }
}
