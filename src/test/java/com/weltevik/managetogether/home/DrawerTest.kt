package com.weltevik.managetogether.home

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendStub
import com.weltevik.managetogether.home.AppScreens.idle
import com.weltevik.managetogether.home.AppScreens.view
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 4: the side menu, opened from the home screen's menu button, opens the screen of the item tapped. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start()
        System.setProperty("managetogether.backend", backend.url())
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        System.clearProperty("managetogether.backend")
    }

    private fun screens(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filter { it.isAdded }.map { it.javaClass.name }

    @Test
    fun aDrawerItemOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("manage_together", Context.MODE_PRIVATE).edit().putBoolean("showHowTo", false).commit()
        val first = AppScreens.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val home = (listOf(first) + AppScreens.followStarted(first))
            .last { it.javaClass.name.endsWith("IntroContainerActivity") } as FragmentActivity
        val before = screens(home)

        view<View>(home, "action_button").performClick()
        idle(300)
        // The last item: the information screen, open to guests too.
        view<View>(home, "menu_item_16").performClick()
        idle()

        val started = shadowOf(home).nextStartedActivity
        assertTrue("nothing opened", started != null || screens(home) != before)
        if (started == null) assertNotEquals(before, screens(home))
    }
}
