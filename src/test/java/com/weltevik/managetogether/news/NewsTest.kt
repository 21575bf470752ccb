package com.weltevik.managetogether.news

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.home.AppScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stories.StoriesFragment
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** The news feed and a news item's sheet; the stories row and the stories screen. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    @get:Rule val app = BackendRule()

    /**
     * Frames come as the looper's clock moves on, as on a device: a story's timed strip takes its time instead of running
     * to its end, clock and all, within one frame.
     */
    @org.junit.Before
    fun framesFollowTheClock() = org.robolectric.shadows.ShadowChoreographer.setPaused(true)
    private val backend get() = app.backend

    @Test
    fun allNewsListsTheNewsAndAnItemOpensItsText() {
        val home = AppScreens.launchHome()
        idleUntil { findText(home, "Все новости") != null }
        val feed = AppScreens.clickText(home, "Все новости")
        // The feed pages back in time until the stand-in's oldest item.
        assertTrue(idleUntil(20000) { backend.news().all { findText(feed, it.title()) != null } })

        val item = backend.news()[1]
        AppScreens.clickText(feed, item.title())
        assertNotNull("the sheet shows the item's text", findText(feed, "Маршрут 42 теперь связывает вокзал"))
    }

    @Test
    fun allNewsListsTheNewsAfterAStoryWasOpenedAndClosed() {
        val home = AppScreens.launchHome()
        val row = view<RecyclerView>(home, "results_list")
        assertTrue("stories row", idleUntil { row.childCount == 3 })
        AppScreens.back(AppScreens.item(home, "results_list", 0))

        idleUntil { findText(home, "Все новости") != null }
        val feed = AppScreens.clickText(home, "Все новости")
        assertTrue(idleUntil(20000) { backend.news().all { findText(feed, it.title()) != null } })
    }

    @Test
    fun aStoryOpensFromTheHomeRowAndIsRememberedAsSeen() {
        val home = AppScreens.launchHome()
        val row = view<RecyclerView>(home, "results_list")
        assertTrue("stories row", idleUntil { row.childCount == 3 })

        val stories = AppScreens.item(home, "results_list", 0)
        assertNotNull(findText(stories, "Двор на улице Садовой благоустроен"))
        assertNotNull("before/after label", findText(stories, "Было"))

        AppScreens.back(stories)
        val seen = home.getSharedPreferences("manage_together", Context.MODE_PRIVATE).getString("stories.seen", null)
        assertEquals("[\"1\"]", seen)
        // Back on the home screen the seen story is dimmed, the others not.
        val reloaded = view<RecyclerView>(home, "results_list")
        assertTrue(idleUntil { reloaded.childCount == 3 })
        val alphas = (0 until 3).map { reloaded.getChildAt(it).findViewById<ImageView>(com.weltevik.managetogether.R.id.story_image).alpha }
        assertEquals(listOf(0.4f, 1f, 1f), alphas)
    }

    @Test
    fun aStoryGoesOnToItsSecondPhotoByItselfAndTapsPageIt() {
        val stories = firstStory()
        assertNotNull(findText(stories, "Было"))
        // The strip's first segment fills, then the story's second photo shows.
        assertTrue("second photo", idleUntil(StoriesFragment.PHOTO_DURATION_MS + 3000) { findText(stories, "Стало") != null })

        // A tap on the left half goes back a photo; on the right half on, past the last photo to the next story.
        tap(stories, left = true)
        assertNotNull(findText(stories, "Было"))
        tap(stories, left = false)
        assertNotNull(findText(stories, "Стало"))
        tap(stories, left = false)
        assertNotNull(findText(stories, "Освещение в сквере восстановлено"))
        assertNotNull(findText(stories, "Было"))
    }

    @Test
    fun aStoryLeftAloneGoesOnToTheNextStoryAfterItsLastPhoto() {
        val stories = firstStory()
        assertNotNull(findText(stories, "Двор на улице Садовой благоустроен"))
        // Both photos' segments fill, then the next story opens at its first photo.
        assertTrue("next story", idleUntil(2 * StoriesFragment.PHOTO_DURATION_MS + 4000) {
            findText(stories, "Освещение в сквере восстановлено") != null })
        assertNotNull(findText(stories, "Было"))
    }

    /** The home's first story opened from its row. */
    private fun firstStory(): Activity {
        val home = AppScreens.launchHome()
        assertTrue("stories row", idleUntil { view<RecyclerView>(home, "results_list").childCount == 3 })
        return AppScreens.item(home, "results_list", 0)
    }

    /** A user's tap on the left or right half of the story. */
    private fun tap(screen: Activity, left: Boolean) {
        val story = view<View>(screen, "view4")
        val x = if (left) story.width / 4f else story.width * 3 / 4f
        val time = SystemClock.uptimeMillis()
        story.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, story.height / 2f, 0))
        story.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, story.height / 2f, 0))
        AppScreens.idle(1000)
    }
}
