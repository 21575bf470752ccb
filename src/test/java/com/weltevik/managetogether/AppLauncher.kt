package com.weltevik.managetogether

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Launches the app as the launcher would, with the backend stand-in running, then performs the steps that StartApp
 * was given (click:<view id name>), prints the view tree and saves a screenshot. Run by StartApp, not by surefire.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    companion object {
        var steps: List<String> = emptyList()
    }

    @Test
    fun start() {
        val backend = BackendStub.start()
        System.setProperty("managetogether.backend", backend.url())
        try {
            val context = RuntimeEnvironment.getApplication()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            var activity: Activity = com.weltevik.managetogether.home.AppScreens.start(intent)
            for (step in steps) {
                val (kind, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                activity = current(activity)
                when (kind) {
                    "click" -> {
                        val id = activity.resources.getIdentifier(arg, "id", activity.packageName)
                        activity.findViewById<View>(id)?.performClick() ?: println("no view with id $arg")
                    }
                    "text" -> findText(activity.window.decorView, arg)?.performClick() ?: println("no view shows \"$arg\"")
                }
                idle()
            }
            activity = current(activity)
            println("Screen: ${activity.javaClass.name}")
            dump(activity.window.decorView, 0)
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${out.path}")
        } finally {
            backend.stop()
        }
    }

    /** Lets the looper and the Rx threads deliver for a while. */
    private fun idle() {
        val deadline = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The activity on top: the last of those the last step started (and those started them), if any. */
    private fun current(activity: Activity): Activity =
        com.weltevik.managetogether.home.AppScreens.followStarted(activity).lastOrNull() ?: activity

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun dump(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
