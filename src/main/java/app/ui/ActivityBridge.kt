/*
 * Measures the on-screen keyboard by hosting a zero-width, full-height popup whose window resizes
 * with the soft input. It compares the bottom of that window's visible frame with the largest
 * bottom seen so far. Showing the popup is posted to the decor view. Each global layout pass
 * recomputes the height and pushes any change to the listener. detach stops these callbacks and
 * drops the listener.
 */
package app.ui

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity

// Invisible full-height popup that tracks the visible frame to report the keyboard height.
class ActivityBridge(activity: FragmentActivity, var listener: IndexSelectedListener?) :
    PopupWindow(), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Largest visible-frame bottom observed so far, taken as the bottom with no keyboard open; it
     * only ever grows.
     */
    var maxBottom: Int = 0
    val layoutView: View

    init {
        if (!this.isShowing) {
            val decorView = activity.window.decorView
            decorView.post {
                showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
            }
        }

        layoutView = View(activity)
        setContentView(layoutView)
        layoutView.viewTreeObserver?.addOnGlobalLayoutListener(this)

        setBackgroundDrawable(ColorDrawable(0))
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    /** The form's name for [detach], when its view goes away. */
    fun release() = detach()

    fun detach() {
        layoutView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        listener = null
    }

    override fun onGlobalLayout() {
        val r = Rect()

        layoutView.let { root ->
            root.getWindowVisibleDisplayFrame(r)
            if (r.bottom > maxBottom) maxBottom = r.bottom
            // Example: maxBottom 2000 and a frame bottom of 1200 give 800; the same 800 on the
            // next layout returns early. keyboardHeight lives in the companion, so every instance
            // shares it.
            when (val keyboardNewHeight = maxBottom - r.bottom) {
                keyboardHeight -> return
                else -> {
                    keyboardHeight = keyboardNewHeight
                    listener?.onIndexSelected(keyboardNewHeight)
                }
            }
        }
    }

    companion object {
        var keyboardHeight = 0
    }
}
