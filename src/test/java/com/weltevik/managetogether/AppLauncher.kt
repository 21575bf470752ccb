/*
 * Launches the app's launch activity under Robolectric against a running BackendStub, replays
 * scripted steps read from the start.steps system property, and reports what the screen shows.
 * start parses each step as kind:arg, with name=value inside arg, and hands it to AppScreens or
 * DigitalScreens; each call returns the activity now in front. After each step, describe prints
 * the activity with its visible fragments, dialogs and popups, plus the toasts, snackbars and
 * outgoing intents not printed yet. The three counters carry that position from one call to the
 * next. At the end, dump prints the shown view tree and screenshot draws the window and its
 * dialogs to a PNG.
 */
package com.weltevik.managetogether

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStub
import com.weltevik.managetogether.home.AppScreens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Launches the app as the launcher would, with the backend stand-in running, then performs the steps that StartApp
 * was given (system property start.steps, one a line), prints the screen in front after each, with its dialogs,
 * toasts and the intents that left the app, and saves a screenshot. Run by StartApp, not by surefire.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        // Blank lines are dropped, so a missing property or a trailing newline gives no steps
        // rather than an empty step.
        val steps = System.getProperty("start.steps", "").lines().filter { it.isNotBlank() }
        val backend = BackendStub.start()
        // The backend's URL is set before AppScreens.launch, so it is already in place when the
        // app starts.
        System.setProperty("managetogether.backend", backend.url())
        // Frames come as the looper's clock moves on, as on a device (a story's strip takes its time).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        try {
            var activity = AppScreens.launch()
            println("Started: ${activity.javaClass.name}")
            for (step in steps) {
                // limit = 2 keeps any further colons inside the argument. For example, "wait:300"
                // gives ("wait", "300") and "text:a:b" gives ("text", "a:b"); a step with no colon
                // gets an empty argument.
                val (kind, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                // The same split on = gives the name and value used by type, item, in and tap. For
                // example, "item:list=3" gives name "list" and value "3"; other kinds ignore these
                // two.
                val (name, value) = arg.split("=", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                // Each branch returns the activity in front after its step, and that activity is
                // used for the next step.
                activity = try {
                    when (kind) {
                        "click" -> AppScreens.click(activity, arg)
                        "text" -> AppScreens.clickText(activity, arg)
                        "type" -> AppScreens.type(activity, name, value)
                        "item" -> AppScreens.item(activity, name, value.toInt())
                        "grant" -> org.robolectric.Shadows.shadowOf(activity.application).grantPermissions("android.permission.$arg")
                            .let { AppScreens.front() }
                        "scan" -> com.weltevik.managetogether.digital.DigitalScreens.scan(activity, arg)
                        "in" -> inItem(activity, name, value.substringBefore("/").toInt(), value.substringAfter("/"))
                        "tap" -> com.weltevik.managetogether.map.placemarks(activity, name).getValue(value).tap().let { AppScreens.idle(3000); AppScreens.front() }
                        "back" -> AppScreens.back(activity)
                        "wait" -> AppScreens.idle(arg.toLong()).let { AppScreens.front() }
                        else -> throw IllegalArgumentException("unknown step $step")
                    }
                } catch (e: AssertionError) {
                    // An AssertionError, such as inItem throws for a missing row or view, is
                    // printed and the run continues from whatever activity is then in front. Other
                    // exceptions end the run, for example an unknown step or a value that is not a
                    // number; the finally block still stops the backend.
                    println("step $step: ${e.message}")
                    AppScreens.front()
                }
                println("> $step: ${describe(activity)}")
            }
            println("Screen: ${describe(activity)}")
            AppScreens.dialogs().forEach { dialog ->
                println("Dialog ${dialog.javaClass.simpleName}:")
                // Dialogs that have no window or decor view are skipped.
                dialog.window?.decorView?.let { dump(it, 1) }
            }
            AppScreens.popups().forEach { popup ->
                println("Popup:")
                dump(popup, 1)
            }
            dump(activity.window.decorView, 0)
            screenshot(activity)
        } finally {
            backend.stop()
        }
    }

    /** The activity and its visible fragments, the toasts and outgoing intents since the last step. */
    private var toastsShown = 0
    /**
     * snackbarsShown and intentsShown, like toastsShown, count how many entries of AppScreens'
     * lists describe has already printed; each call prints only the later entries and then moves
     * the count to the current size.
     */
    private var snackbarsShown = 0
    private var intentsShown = 0

    /** Taps the view [idName] inside the item at [position] of the list [list] (a row's own button). */
    private fun inItem(activity: Activity, list: String, position: Int, idName: String): Activity {
        val recycler = AppScreens.view<androidx.recyclerview.widget.RecyclerView>(activity, list)
        // The list is scrolled first and given a short idle so the row at position gets laid out;
        // findViewHolderForAdapterPosition returns null for a row that has no laid-out view
        // holder.
        recycler.scrollToPosition(position)
        AppScreens.idle(300)
        // A missing row throws AssertionError, which start catches. The view's id is looked up by
        // name in the app's package; an unknown name gives 0 from getIdentifier, findViewById then
        // returns null, and that also throws AssertionError.
        val item = recycler.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("#$list has no item $position")
        (item.findViewById<View>(activity.resources.getIdentifier(idName, "id", activity.packageName))
            ?: throw AssertionError("no #$idName in item $position of #$list")).performClick()
        AppScreens.idle()
        // Returns the activity then in front, because a tap in a row may open another screen.
        return AppScreens.front()
    }

    private fun describe(activity: Activity): String {
        // Only a FragmentActivity has a support fragment manager; for any other activity,
        // fragments stays null and no bracket is printed.
        val fragments = (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.joinToString { it.javaClass.simpleName }
        val out = StringBuilder(activity.javaClass.simpleName)
        if (!fragments.isNullOrEmpty()) out.append(" [").append(fragments).append("]")
        AppScreens.dialogs().forEach { out.append(" + dialog ").append(it.javaClass.simpleName) }
        if (AppScreens.popups().isNotEmpty()) out.append(" + popup")
        // drop(toastsShown) skips the toasts printed by earlier calls. For example, with 2 already
        // shown and 3 in the list, only the third is added.
        AppScreens.toasts().drop(toastsShown).forEach { out.append("\n  toast: ").append(it) }
        toastsShown = AppScreens.toasts().size
        AppScreens.snackbars().drop(snackbarsShown).forEach { out.append("\n  snackbar: ").append(it) }
        snackbarsShown = AppScreens.snackbars().size
        // toUri(0) writes each intent that left the app as a URI string.
        AppScreens.outside.drop(intentsShown).forEach { out.append("\n  left the app: ").append(it.toUri(0)) }
        intentsShown = AppScreens.outside.size
        return out.toString()
    }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps the size valid when the decor view was never laid out and
        // measures 0, because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // Each dialog's decor view is drawn over the activity on the same canvas, starting at its
        // origin.
        AppScreens.dialogs().forEach { dialog -> dialog.window?.decorView?.draw(canvas) }
        // The parent directory is created first, so the file can be written when target has no
        // screenshots directory yet.
        val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.path}")
    }

    private fun dump(view: View, depth: Int) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown) return
        // Only ids whose top byte is 1 to 0x7f, the package byte of resource ids, are looked up by
        // name. Generated ids are skipped, and a failed lookup gives null instead of throwing.
        val id = if (view.id ushr 24 in 1..0x7f) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Blank text is left out of the line.
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
