package com.weltevik.managetogether.home

import android.content.Context
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idleUntil
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule

/** The home screen, opened from the launcher, shows the news the backend serves in its news card. */
@RunWith(RobolectricTestRunner::class)
class HomeNewsTest {
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    @Test
    fun theHomeScreenShowsTheBackendsNews() {
        val app = RuntimeEnvironment.getApplication()
        // Onboarding already seen, so the start goes straight to the home screen.
        app.getSharedPreferences("manage_together", Context.MODE_PRIVATE).edit().putBoolean("showHowTo", false).commit()
        val first = AppScreens.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val home = (listOf(first) + AppScreens.followStarted(first))
            .last { it.javaClass.name.endsWith("IntroContainerActivity") }

        val titles = backend.news().map { it.title() }
        assertTrue("news not shown", idleUntil { findText(home.window.decorView, titles[0]) != null })
        // The card shows the first three items.
        titles.take(3).forEach { assertNotNull(it, findText(home.window.decorView, it)) }
    }
}
