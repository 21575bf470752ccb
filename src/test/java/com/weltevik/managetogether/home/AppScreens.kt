package com.weltevik.managetogether.home

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Drives the app's screens as a user on a device would: a back stack of the activities the app starts (the one in
 * front resumed, those below paused; a finished one leaves and hands its result down), frames drawn while time
 * passes (so animations and the callbacks at their end run), and the views of the dialog or activity in front.
 */
object AppScreens {
    const val USER = "user@example.com"
    const val PASSWORD = "secret"

    private class Entry(val controller: ActivityController<Activity>, val intent: Intent) { var stopped = false }

    private val stack = ArrayList<Entry>()
    private var app: Application? = null

    /** Intents that left the app (browser, share, dialer, permission requests ...), in order. */
    val outside = ArrayList<Intent>()

    private fun checkApp() {
        val current = RuntimeEnvironment.getApplication()
        if (app !== current) {
            app = current
            stack.clear()
            outside.clear()
            toastTexts.clear()
            toastsSeen = 0
            snackbarTexts.clear()
        }
    }

    /**
     * Lets the main looper and the Rx threads deliver for a while, drawing frames of the windows in front; the looper's
     * clock moves on with real time, so delayed posts run and debounced clicks (1 s) are taken.
     */
    fun idle(millis: Long = 1500) {
        idleUntil(millis) { false }
    }

    /** Idles (drawing frames) until [done] holds or [millis] pass. */
    fun idleUntil(millis: Long = 5000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            val now = System.currentTimeMillis()
            frame(maxOf(16, now - last))
            last = now
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** Draws frames of the screen in front for [millis] of real time. */
    fun frames(millis: Long = 500) = idle(millis)

    private var canvasBitmap: Bitmap? = null

    /** One frame: [millis] of the looper's time, then the windows in front drawn (a drawer settles in its computeScroll). */
    private fun frame(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // As on a device, a screen that finished without starting another leaves at once and the one below resumes
        // (so what it is told meanwhile, e.g. a reload, reaches it live).
        stack.lastOrNull()?.let { if (it.controller.get().isFinishing && shadowOf(it.controller.get()).peekNextStartedActivity() == null) leave(it) }
        noteToasts()
        val windows = listOfNotNull(stack.lastOrNull()?.controller?.get()?.window?.decorView) +
            dialogs().mapNotNull { it.window?.decorView }
        for (root in windows) {
            if (root.width <= 0 || root.height <= 0) continue
            val bitmap = canvasBitmap?.takeIf { it.width >= root.width && it.height >= root.height }
                ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { canvasBitmap = it }
            // As a device's ViewRootImpl does before it draws: the frame's time, which a view's animation started on
            // its first frame takes as its start (left at 0, a fill started between frames stayed at its start).
            ReflectionHelpers.getField<Any?>(root, "mAttachInfo")?.let { ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis()) }
            runCatching { root.draw(Canvas(bitmap)) }
            noteSnackbar(root)
        }
    }

    /** Starts [intent]'s activity in front of the others, as the system does for the app's own screens. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        checkApp()
        if (intent.component == null) {
            val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
            intent.setClassName(resolved!!.activityInfo.packageName, resolved.activityInfo.name)
        }
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val top = stack.lastOrNull()
        // A single-top screen already in front gets the intent instead of a second copy.
        if (top != null && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 && top.controller.get().javaClass == type) {
            top.controller.newIntent(intent)
            return top.controller.get().also { idle() }
        }
        // As on a device, the screen in front pauses before the next one is created (its navigator detaches).
        top?.let { runCatching { it.controller.pause() } }
        val controller = Robolectric.buildActivity(type, intent).setup()
        // ... and stops once the new one covers it.
        top?.let { runCatching { it.controller.stop(); it.stopped = true } }
        stack.add(Entry(controller, intent))
        return controller.get().also { idle() }
    }

    /** The launcher's start: the launch intent of the app, on a device that has an id. */
    fun launch(): Activity {
        checkApp()
        stack.clear()
        outside.clear()
        val app = RuntimeEnvironment.getApplication()
        // A device always has an ANDROID_ID (the push registration sends it); Robolectric gives none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return front()
    }

    /** The launcher's start with the onboarding seen: the home screen (IntroContainerActivity). */
    fun launchHome(): Activity {
        RuntimeEnvironment.getApplication().getSharedPreferences("manage_together", Context.MODE_PRIVATE)
            .edit().putBoolean("showHowTo", false).commit()
        val home = launch()
        check(home.javaClass.simpleName == "IntroContainerActivity") { "the start opened ${home.javaClass.name}" }
        return home
    }

    /**
     * Brings the back stack up to date and returns the activity in front: activities that the one in front started
     * are started (those of other apps are recorded in [outside]); a finished one leaves, its result goes to the one
     * below, which resumes.
     */
    fun front(): Activity {
        checkApp()
        while (true) {
            val top = stack.lastOrNull() ?: throw IllegalStateException("no activity started")
            val activity = top.controller.get()
            // A screen may start the next one after a delay (the splash waits a second).
            var next: Intent? = null
            idleUntil(if (activity.isFinishing) 0 else 1200) {
                shadowOf(activity).nextStartedActivity?.also { next = it } != null || activity.isFinishing
            }
            if (stack.lastOrNull() !== top) continue // it finished and left meanwhile
            val intent = next
            when {
                intent != null && ownActivity(intent) -> start(intent)
                intent != null -> outside.add(intent)
                activity.isFinishing && stack.size > 1 -> {
                    leave(top)
                    idle(500)
                }
                else -> return activity
            }
        }
    }

    /** [top], finished, leaves the stack if still in front: its result goes to the one below, which resumes. */
    private fun leave(top: Entry) {
        if (stack.size < 2 || stack.last() !== top) return
        stack.removeAt(stack.size - 1)
        val below = stack.last()
        val result = shadowOf(top.controller.get())
        runCatching { top.controller.pause().stop().destroy() }
        shadowOf(below.controller.get()).receiveResult(top.intent, result.resultCode, result.resultIntent)
        if (below.stopped) below.controller.restart()
        below.stopped = false
        below.controller.resume().postResume()
    }

    private fun ownActivity(intent: Intent): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
            android.content.ComponentName(it.packageName, it.name)
        }
        return component?.packageName == app.packageName && runCatching { Class.forName(component.className) }.isSuccess
    }

    /** Follows the activities started from [activity] (and from those); returns them in order. */
    fun followStarted(activity: Activity): List<Activity> {
        val before = stack.map { it.controller.get() }
        front()
        return stack.map { it.controller.get() }.filter { it !in before && it !== activity }
    }

    /** The dialogs showing, the one in front last. */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The popup windows showing (a dropdown's list, a popup menu): the windows of the sub-window types that have a size. */
    fun popups(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        return (views as List<*>).filterIsInstance<View>().filter {
            it.isShown && it.width > 0 && (it.layoutParams as? WindowManager.LayoutParams)?.type in
                WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW
        }
    }

    /** The windows to search for a view: a popup in front first, then the dialog in front, then the activity in front. */
    private fun roots(activity: Activity): List<View> =
        popups().reversed() + dialogs().reversed().mapNotNull { it.window?.decorView } + activity.window.decorView

    fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.isShown && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A shown view with [text], in the dialog in front or else the activity. */
    fun findText(activity: Activity, text: String): TextView? = roots(activity).firstNotNullOfOrNull { findText(it, text) }

    /** A shown view with [text], the screen's lists scrolled a row at a time, as a user looks further down, until it is in view. */
    fun scrollToText(activity: Activity, text: String): TextView? {
        findText(activity, text)?.let { return it }
        for (list in lists(activity.window.decorView)) for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            frames(100)
            findText(activity, text)?.let { return it }
        }
        return null
    }

    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        view is RecyclerView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T : View> view(activity: Activity, idName: String): T {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        for (root in roots(activity)) root.findViewById<T>(id)?.let { return it }
        throw AssertionError("no view #$idName on ${activity.javaClass.simpleName}")
    }

    /** Taps the view [idName] of the screen in front; returns the screen in front after it. */
    fun click(activity: Activity, idName: String): Activity {
        view<View>(activity, idName).performClick()
        return settle()
    }

    /** Taps the view that shows [text] (its nearest clickable parent). */
    fun clickText(activity: Activity, text: String): Activity {
        var view: View? = findText(activity, text) ?: throw AssertionError("no view shows \"$text\"")
        while (view != null && !view.isClickable) {
            // An item of a list (a dropdown's, a dialog's) is taken as the list's item click.
            val list = view.parent as? AdapterView<*>
            if (list != null) {
                val position = list.getPositionForView(view)
                list.performItemClick(view, position, list.getItemIdAtPosition(position))
                return settle()
            }
            view = view.parent as? View
        }
        (view ?: throw AssertionError("nothing clickable around \"$text\"")).performClick()
        return settle()
    }

    fun type(activity: Activity, idName: String, text: String): Activity {
        view<EditText>(activity, idName).setText(text)
        return settle(300)
    }

    /** Taps the item at [position] of the list [idName] (a RecyclerView or an AdapterView). */
    fun item(activity: Activity, idName: String, position: Int): Activity {
        when (val list = view<View>(activity, idName)) {
            is RecyclerView -> {
                list.scrollToPosition(position)
                idle(300)
                val holder = list.findViewHolderForAdapterPosition(position)
                    ?: throw AssertionError("#$idName has no item $position")
                holder.itemView.performClick()
            }
            is AdapterView<*> -> list.performItemClick(list.getChildAt(position - list.firstVisiblePosition),
                position, list.getItemIdAtPosition(position))
            else -> throw AssertionError("#$idName is not a list")
        }
        return settle()
    }

    /** Presses back: on the dialog in front, if one shows, else on the activity in front. */
    fun back(activity: Activity): Activity {
        val dialog = dialogs().lastOrNull()
        when {
            dialog != null -> dialog.onBackPressed()
            activity is ComponentActivity -> activity.onBackPressedDispatcher.onBackPressed()
            else -> @Suppress("DEPRECATION") activity.onBackPressed()
        }
        return settle()
    }

    private fun settle(millis: Long = 1500): Activity {
        idle(millis)
        return front()
    }

    /** Opens the side menu of the home screen and taps its item [idName]; returns the screen in front after it. */
    fun openDrawerItem(home: Activity, idName: String): Activity {
        click(home, "action_button")
        frames(500)
        return click(home, idName)
    }

    /** Signs in from the side menu's "Войти" as a user does; returns the home screen, in front again. */
    fun signIn(home: Activity, email: String = USER, password: String = PASSWORD): Activity {
        val logIn = openDrawerItem(home, "menu_item_8")
        type(logIn, "et_email", email)
        type(logIn, "et_password", password)
        click(logIn, "btn_log_in")
        idleUntil { logIn.isFinishing }
        return front()
    }

    private val toastTexts = ArrayList<String>()
    private var toastsSeen = 0

    private val snackbarTexts = ArrayList<String>()
    private var lastSnackbar: View? = null

    /** The snackbars shown so far, oldest first (one fades within a step, so the start lists them as it lists toasts). */
    fun snackbars(): List<String> = snackbarTexts

    private fun noteSnackbar(root: View) {
        val text = root.findViewById<TextView>(root.resources.getIdentifier("snackbar_text", "id", root.context.packageName))
        if (text != null && text !== lastSnackbar) snackbarTexts.add(text.text.toString())
        if (text != null) lastSnackbar = text
    }

    /** The toasts shown so far, oldest first. */
    fun toasts(): List<String> = toastTexts

    private fun noteToasts() {
        val count = ShadowToast.shownToastCount()
        if (count > toastsSeen) {
            toastsSeen = count
            ShadowToast.getTextOfLatestToast()?.let { toastTexts.add(it) }
        }
    }
}
