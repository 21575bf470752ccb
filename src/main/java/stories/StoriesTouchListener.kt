/*
 * Handles touches on the story container. Every event goes to a GestureDetector backed by
 * GestureHandler, after the view's width is stored so the handler can read it. When the finger
 * lifts while pressed is set, the current segment's paused fill is resumed, but only if the
 * fragment is not switching stories. The show and hide methods animate the container from 0.3 to
 * 1.0 and then post a StorySwitchAction (1 or 0) to the main looper after a delay.
 */
package stories

import app.progress.ProgressSegmentView
import app.dialog.DispatchRunnable
import app.di2.ModuleInitializer
import gesture.GestureHandler
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class StoriesTouchListener(val fragment: StoriesFragment, context: Context) : View.OnTouchListener {

    var viewWidth: Int = 0
    var pressed: Boolean = false
    private val gestureDetector = GestureDetector(context, GestureHandler(this, 1))

    fun showStoriesAnimated() {
        val fragment: StoriesFragment = this.fragment
        val container = fragment.binding.storyContainer
        val animation = ModuleInitializer.animation(2)
        animation.startValue = 0.3f
        animation.endValue = 1.0f
        container.startAnimation(animation)
        val action = StorySwitchAction(fragment, 1)
        // The switch action runs 410 ms after the animation starts.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(action, 4), 410)
    }

    fun hideStoriesAnimated() {
        val fragment: StoriesFragment = this.fragment
        val container = fragment.binding.storyContainer
        val animation = ModuleInitializer.animation(1)
        animation.startValue = 0.3f
        animation.endValue = 1.0f
        container.startAnimation(animation)
        val action = StorySwitchAction(fragment, 0)
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(action, 4), 410)
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // With no view the width is recorded as 0.
        val intValue: Int = if (view != null) view.getWidth() else 0
        this.viewWidth = intValue
        val i = event.action
        // Action 1 is MotionEvent.ACTION_UP. Only a lift that follows a press marked in pressed
        // clears the flag and may resume playback.
        if (i == 1 && this.pressed) {
            this.pressed = false
            val fragment: StoriesFragment = this.fragment
            if (!fragment.playing) {
                val progressView = fragment.binding.storiesProgress
                val current = progressView.current
                // A negative current means no segment is running, so there is no fill to resume.
                if (current >= 0) {
                    val animation = (progressView.segments[current] as ProgressSegmentView).fillAnimation
                    if (animation != null) {
                        animation.paused = false
                    }
                }
            }
        }
        return this.gestureDetector.onTouchEvent(event)
    }
}
