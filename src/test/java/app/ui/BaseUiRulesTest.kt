/*
 * Robolectric tests for shared UI helpers: the click debounce set by setOnClickAction, the
 * class-keyed event bus RequestFactory, ViewUtils.setVisible with and without a fade, and
 * getViewModel's per-store caching through Koin. Tests that depend on time move the main looper's
 * clock forward with idleFor, so time rules are checked without real waiting. The view-model test
 * replaces the running Koin context with a single module. tearDown stops Koin after each test, so
 * the next test starts without a context.
 */
package app.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.views.ViewUtils
import app.viewmodel.getViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettingsViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseUiRulesTest {

    @After fun tearDown() = stopKoin()

    @Test fun clickActionDropsASecondClickWithinOneSecond() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        // The clock is moved forward 5 s before the action is set, so the first click is not
        // measured against the clock's starting point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        view.setOnClickAction { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // 1001 ms moves the clock just past the one-second window in the test's name, so the third
        // click is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test fun busDeliversAnEventOnlyToStreamsOfItsClass() {
        val bus = RequestFactory()
        val strings = bus.forClass(String::class.java).test()
        // publish(7) boxes the Int, so the event's runtime class is java.lang.Integer;
        // Int::class.java would be the primitive int class and would not match.
        val numbers = bus.forClass(java.lang.Integer::class.java).test()
        bus.publish("filters changed")
        bus.publish(7)
        strings.assertValues("filters changed")
        numbers.assertValueCount(1)
        assertEquals(7, numbers.values()[0].toInt())
    }

    @Test fun setVisibleRemovesTheViewFromTheLayoutAndBringsItBack() {
        val view = View(RuntimeEnvironment.getApplication())
        ViewUtils.setVisible(view, false)
        assertEquals(View.GONE, view.visibility)
        ViewUtils.setVisible(view, true, false)
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test fun setVisibleDuringAFadeOutKeepsTheViewShown() {
        val view = View(RuntimeEnvironment.getApplication())
        // Starts a fade-out (third argument true) and makes the view visible before the fade ends;
        // after a second of looper time the view must still be shown at full alpha.
        ViewUtils.setVisible(view, false, true)
        ViewUtils.setVisible(view, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(1f, view.alpha)
    }

    @Test fun viewModelIsKeptPerStore() {
        stopKoin() // the app started its own on creation
        startKoin { modules(module { viewModel { AppSettingsViewModel() } }) }
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The lambda gives the owner the view model is stored under: the same activity returns the
        // same instance, and a different activity gets a new one.
        val a = first.getViewModel({ first }, AppSettingsViewModel::class, null)
        assertSame(a, first.getViewModel({ first }, AppSettingsViewModel::class, null))
        assertNotSame(a, second.getViewModel({ second }, AppSettingsViewModel::class, null))
    }
}
