package com.weltevik.managetogether.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assume.assumeTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the app's screens as a user would: by the activities the app starts and the views they show. Screens are
 * named by class name, so a test is skipped (not failed) while its screen is not yet in the build.
 */
object AppScreens {

    fun assumeInBuild(vararg classNames: String) {
        for (name in classNames) {
            assumeTrue("$name is not in the build yet", runCatching { Class.forName(name) }.isSuccess)
        }
    }

    /**
     * Lets the main looper and the Rx threads deliver for a while; the looper's clock moves on with real time, so
     * delayed posts run and debounced clicks (1 s) are taken.
     */
    fun idle(millis: Long = 1500) {
        idleUntil(millis) { false }
    }

    /** Idles until [done] holds or [millis] pass. */
    fun idleUntil(millis: Long = 5000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private val inFront = ArrayList<org.robolectric.android.controller.ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // As on a device, the screen in front pauses before the next one is created (its navigator detaches).
        inFront.forEach { runCatching { it.pause() } }
        inFront.clear()
        val controller = Robolectric.buildActivity(type, intent).setup()
        inFront.add(controller)
        return controller.get().also { idle() }
    }

    /** Follows the activities started from [activity] (and from those); returns them in order. */
    fun followStarted(activity: Activity): List<Activity> {
        val started = ArrayList<Activity>()
        var current = activity
        while (true) {
            // A screen may start the next one after a delay (the splash waits a second).
            var next: Intent? = null
            idleUntil(3000) { shadowOf(current).nextStartedActivity?.also { next = it } != null }
            val intent = next ?: break
            if (intent.component == null) break
            current = start(intent)
            started.add(current)
        }
        return started
    }

    fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.isShown && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    fun <T : View> view(activity: Activity, idName: String): T {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        return activity.findViewById<T>(id) ?: throw AssertionError("no view #$idName on ${activity.javaClass.simpleName}")
    }
}
