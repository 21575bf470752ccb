/*
 * Starts the app from its launch intent and follows the activities it opens, to check the
 * onboarding screen, which is found and loaded by its class name. The first test pages through the
 * onboarding to its end, reads the flag it saves in shared preferences, then starts the app again
 * to see the onboarding skipped. The second test builds the onboarding directly with ARG_FROM_MAIN
 * and checks that it asks for no permission. With no BackendRule here, each test stops Koin
 * itself.
 */
package com.weltevik.managetogether.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.weltevik.managetogether.home.AppScreens.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first start shows the onboarding pages; once seen, they are not shown again. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Used both to pick the onboarding out of the started activities and to load its class by
     * reflection.
     */
    private val howTo = "com.weltevik.managetogether.presentation.how_to.HowToActivity"

    /**
     * Stopping Koin after each test lets the next start of the app start Koin again.
     */
    @After
    fun tearDown() = stopKoin()

    private fun launch() = RuntimeEnvironment.getApplication().let { app ->
        AppScreens.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    @Test
    fun firstStartShowsTheOnboardingAndItIsNotShownAgain() {
        val started = AppScreens.followStarted(launch())
        val onboarding = started.firstOrNull { it.javaClass.name == howTo }
            ?: throw AssertionError("first start opened ${started.map { it.javaClass.simpleName }}, no onboarding")

        // The first start asks for the notification permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(onboarding).lastRequestedPermission.requestedPermissions[0])
        val pager = view<ViewPager2>(onboarding, "pager")
        assertEquals(6, pager.adapter!!.itemCount)
        val next = view<TextView>(onboarding, "next_button")
        // "Next" pages through to the last page, where it reads "got it" and closes the screen.
        for (page in 1 until 6) {
            // Paging is done by tapping the view with id title; the idle lets the page change
            // settle, so after tap n, currentItem is n.
            view<android.view.View>(onboarding, "title").performClick()
            AppScreens.idle(300)
            assertEquals(page, pager.currentItem)
        }
        // The got_it string is looked up by name from the app's resources.
        assertEquals(onboarding.getString(onboarding.resources.getIdentifier("got_it", "string", onboarding.packageName)), next.text.toString())
        view<android.view.View>(onboarding, "title").performClick()
        // A tap on the last page finishes the screen.
        assertTrue(onboarding.isFinishing)

        val prefs = onboarding.getSharedPreferences("manage_together", Context.MODE_PRIVATE)
        // The default is true, so a missing key fails this check just as an unchanged flag would.
        assertFalse(prefs.getBoolean("showHowTo", true))
        // The next start goes to the home screen without the onboarding.
        val again = AppScreens.followStarted(launch())
        assertFalse(again.any { it.javaClass.name == howTo })
    }

    @Test
    fun fromTheMainScreenItDoesNotAskForNotifications() {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(howTo) as Class<android.app.Activity>
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, type).putExtra("ARG_FROM_MAIN", true)
        // Built directly rather than through AppScreens.start, so it never enters that back stack;
        // setup runs it through to resumed.
        val activity = org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        // "Skip" takes clicks a second after the screen opened (debounced clicks).
        AppScreens.idle(1200)
        // Tapping badge after the debounce has passed finishes the screen.
        view<android.view.View>(activity, "badge").performClick()
        AppScreens.idle(300)
        assertTrue(activity.isFinishing)
    }
}
