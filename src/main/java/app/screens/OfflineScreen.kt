package app.screens

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.calendar2.ScreenFactory

/**
 * The no-network screen (NoNetworkActivity, reused when already on top). [fromIntro] tells whether
 * it was opened from the intro; the screen itself is the same either way.
 */
class OfflineScreen(@JvmField val fromIntro: Boolean) : AppScreen(4) {
    override fun createIntent(activity: FragmentActivity): Intent? = ScreenFactory(8).createIntent(activity)
}

/** The same no-network screen under the name the map-objects view model opens. */
typealias NetworkErrorScreen = OfflineScreen
