/*
 * Lets the user drag swipeView vertically and, on release, either snaps it back or sends it off by
 * a full height. A down inside the view's hit rect starts tracking. While tracking, each move
 * shifts the view by the finger's offset and reports that offset with translationLimit to onMove.
 * On up or cancel beyond the limit, canSwipeOut decides between animating out and calling
 * onSwipeBlocked at once. After an outward animation, SwipeEndAction calls onSwipeBlocked.
 */
package swipe

import callbacks.TwoArgCallback
import callbacks.ZeroArgCallback
import app.animation.AnimatorEndListener
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator

class SwipeController(
    @JvmField val swipeView: View,
    @JvmField val onSwipeBlocked: ZeroArgCallback,
    @JvmField val onMove: TwoArgCallback,
    @JvmField val canSwipeOut: ZeroArgCallback
) : View.OnTouchListener {
    @JvmField var touchStartY = 0f
    @JvmField var tracking = false
    /**
     * Computed once at construction, so a height of 800 gives 200. A view with height 0 at that
     * moment gives a limit of 0, and any nonzero drag then counts as past it.
     */
    @JvmField val translationLimit: Int = swipeView.getHeight().div(4)

    fun animateTranslation(translation: Float): Unit {
        // A 200 ms accelerating animation to the target, which is also handed to SwipeEndAction so
        // it can act on it when the animation ends.
        swipeView.animate()
            .translationY(translation)
            .setDuration(200L)
            .setInterpolator(AccelerateInterpolator())
            .setUpdateListener(
                FragmentResultListener2(this, 0)
            )
            .setListener(AnimatorEndListener(SwipeEndAction(this, translation), 1))
            .start()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Rect().run {
                    swipeView?.getHitRect(this)
                    if (contains(event.x.toInt(), event.y.toInt())) {
                        tracking = true
                    }
                }
                // The start point is taken on every down, even outside the view, but moves only
                // count while tracking.
                touchStartY = event.y

            }

            MotionEvent.ACTION_MOVE -> if (tracking) {
                val translation: Float = event.y - touchStartY
                swipeView?.setTranslationY(translation)
                onMove.invoke(translation, translationLimit)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (tracking) {
                    tracking = false
                    val translation: Float
                    when {
                        // Ends use the height of the touched view v. With limit 200 and height
                        // 800, translationY -250 gives -800, 250 gives 800, and anything within
                        // ±200 snaps back to 0.
                        swipeView?.translationY.let { it!! < -translationLimit } -> {
                            translation = -v.height.toFloat()

                        }

                        swipeView?.translationY.let { it!! > translationLimit } -> {
                            translation = v.height.toFloat()

                        }

                        else -> {
                            translation = 0f

                        }
                    }

                    // Swiped past the limit without an exit animation: finish right away.
                    if (translation != 0f && !(canSwipeOut.invoke() as Boolean)) {
                        onSwipeBlocked.invoke()
                    } else {
                        // A snap back to 0 always animates; an exit animates only when canSwipeOut
                        // returns true.
                        animateTranslation(translation)
                    }

                }
                // Up and cancel are consumed even when no drag was tracked.
                return true
            }


            else -> return false
        }
        // Down and move end here and are consumed; every other action returned false above.
        return true
    }
}
