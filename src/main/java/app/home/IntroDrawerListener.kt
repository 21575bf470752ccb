/*
 * Reacts to the activity's drawer in two ways. When the drawer closes, it hands the screen chosen
 * from the menu (currentScreen) to the view model. While the drawer slides, it recomputes the
 * content container's padding on every callback. Opening and state changes do nothing.
 */
package app.home

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.calendar3.EventsFragment
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import app.lanvonia.LanvoNiaMapFragment
import zalrovel.ZalroVelFragment
import app.health.MyHealthFragment
import app.koin.modules.MessagesMapFragment
import app.map2.OpenDataMapFragment

class IntroDrawerListener(val activity: IntroContainerActivity) : DrawerLayout.DrawerListener {

    override fun onDrawerClosed(drawerView: View) {
        // postValue delivers asynchronously on the main thread. Every close posts, even when
        // currentScreen was not changed by a menu choice.
        activity.viewModel.eventTrigger4.postValue(activity.currentScreen)
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // On API 35 and later, padding is applied whatever fragment is visible. The top comes from
        // the visible display frame and the bottom from the navigation bar inset.
        if (Build.VERSION.SDK_INT >= 35) {
            // Edge-to-edge: keep the content below the status bar and above the navigation bar
            val contentContainer = activity.binding.contentContainer
            val rect = Rect()
            val window: Window? = activity.window
            window?.decorView?.getWindowVisibleDisplayFrame(rect)
            val top = rect.top
            val composition = ViewCompat.getRootWindowInsets(activity.binding.root)
            // Before the root view has insets, the bottom padding is 0.
            val bottom = if (composition == null) {
                0
            } else {
                composition.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            contentContainer.setPadding(0, top, 0, bottom)
            return
        }
        val visibleFragment = activity.visibleFragment
        // Below API 35, only these six fragment types get top padding. For any other fragment, the
        // padding is reset to zero.
        if (visibleFragment !is EventsFragment && visibleFragment !is LanvoNiaMapFragment &&
            visibleFragment !is MyHealthFragment && visibleFragment !is MessagesMapFragment &&
            visibleFragment !is OpenDataMapFragment && visibleFragment !is ZalroVelFragment
        ) {
            activity.binding.contentContainer.setPadding(0, 0, 0, 0)
            return
        }
        val contentContainer = activity.binding.contentContainer
        val rect = Rect()
        val window: Window? = activity.window
        // Without a window, the rect stays empty and the top padding becomes 0.
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        contentContainer.setPadding(0, rect.top, 0, 0)
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}
