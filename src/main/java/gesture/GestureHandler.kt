/*
 * Adapts GestureDetector callbacks to different targets, chosen by kind. Kind 0 casts target to
 * LanvoNiaViewModel, kind 1 to StoriesTouchListener, and kind 2 (and, in onLongPress, any kind
 * other than 0 and 1) to TouchState. Because each override casts target by kind, a target of the
 * wrong type throws ClassCastException. For stories, horizontal flings change story and vertical
 * ones show or hide stories. A long press can pause progress, and a tap on either half marks a
 * side tap on the current progress segment.
 */
package gesture

import stories.StoriesTouchListener
import touch.GestureType
import touch.TouchState
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

// One listener for several targets; kind selects how the target is handled.
class GestureHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        return when (kind) {
            0 -> super.onDown(e)
            // Kind 1 claims every down event, while the base class returns false.
            1 -> true
            else -> super.onDown(e)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return when (kind) {
            0 -> {
                val vm = target as LanvoNiaViewModel
                // Kind 0 casts the target but never reports a fling as consumed.
                return false
            }

            1 -> {
                val base = target as StoriesTouchListener
                try {
                    // A missing first event is treated as starting at 0, so each difference is
                    // then just e2's coordinate.
                    val diffY = e2.y - (e1?.y ?: 0f)
                    val diffX = e2.x - (e1?.x ?: 0f)
                    // The larger axis decides the direction. With dx=-150, dy=40 and
                    // velocityX=-800, both 100 thresholds pass and the negative dx calls
                    // nextStory. With dx=60, the distance check fails and the method returns false
                    // without trying the vertical axis.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                            if (diffX > 0.0f) {
                                base.fragment.previousStory()
                            } else {
                                base.fragment.nextStory()
                            }
                            true
                        } else {
                            false
                        }
                    } else if (Math.abs(diffY) > 100.0f && Math.abs(velocityY) > 100.0f) {
                        // A downward fling (positive y) shows stories and an upward one hides
                        // them.
                        if (diffY > 0.0f) {
                            base.showStoriesAnimated()
                        } else {
                            base.hideStoriesAnimated()
                        }
                        true
                    } else {
                        false
                    }
                } catch (ex: Exception) {
                    // Any exception from the fragment or listener calls is printed, and the fling
                    // is reported as not handled.
                    ex.printStackTrace()
                    false
                }
            }

            else -> super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (kind) {
            0 -> {
                val vm = target as LanvoNiaViewModel
                val longClickListener = vm.longClickListener
                // With no listener set, the long press does nothing; anchorView is passed as the
                // view that was long-clicked.
                longClickListener?.onLongClick(vm.anchorView)
            }

            1 -> {
                val base = target as StoriesTouchListener
                base.pressed = true
                // pressed is set on every long press, but progress is paused only when the
                // fragment's playing flag is false.
                if (!base.fragment.playing) {
                    base.fragment.binding.storiesProgress.pause()
                }
                super.onLongPress(e)
            }

            else -> {
                val base = target as TouchState
                base.handled = true
                base.gestureType = GestureType.LONG_TAP
            }
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                return super.onSingleTapUp(e)
            }

            1 -> {
                val base = target as StoriesTouchListener
                // Integer arithmetic: a width of 1081 gives 54050 / 100 = 540.
                val middle = (base.viewWidth * 50) / 100

                if (e.x.toInt() <= middle && !base.fragment.playing &&
                    base.fragment.binding.overlay.visibility != View.VISIBLE
                ) {
                    val progress = base.fragment.binding.storiesProgress
                    // A tap is ignored while an earlier side tap is still flagged or progress is
                    // paused. A currentIndex below 0 also skips it.
                    if (!progress.rightTapped && !progress.leftTapped && !progress.paused) {
                        val index = progress.currentIndex
                        if (index >= 0) {
                            val segment = progress.segments[index]
                            progress.leftTapped = true
                            segment.setActive(false)
                        }
                    }
                }

                // A tap exactly at middle passes both side checks. The left branch has then
                // already set leftTapped, so this branch skips and only the left tap counts.
                if (e.x.toInt() >= middle && !base.fragment.playing &&
                    base.fragment.binding.overlay.visibility != View.VISIBLE
                ) {
                    val progress = base.fragment.binding.storiesProgress
                    if (!progress.rightTapped && !progress.leftTapped && !progress.paused) {
                        val index = progress.currentIndex
                        if (index >= 0) {
                            val segment = progress.segments[index]
                            progress.rightTapped = true
                            segment.setActive(true)
                        }
                    }
                }

                // The base class returns false, so kind 1 taps are never reported as consumed.
                return super.onSingleTapUp(e)
            }

            2 -> {
                val base = target as TouchState
                // Kind 2 records a TAP and is the only kind that consumes the tap.
                base.handled = true
                base.gestureType = GestureType.TAP
                return true
            }

            else -> return super.onSingleTapUp(e)
        }
    }
}
