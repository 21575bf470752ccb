/*
 * Links a segment's fill animation to story progress. When the fill starts, the segment's track
 * becomes visible and the owning StoriesProgressView's activeSegment is set to the listener's
 * segment. When the fill ends, the listener's onFinish is called. Both steps need callback to be a
 * StoryCompletionListener; with no callback, only the track is shown.
 */
package app.progress

import android.view.View
import android.view.animation.Animation
import app.mask.StoryCompletionListener
import com.weltevik.managetogether.core.views.progress.StoriesProgressView

internal class ProgressAnimationListener(private val progressSegmentView: ProgressSegmentView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        progressSegmentView.trackView.visibility = View.VISIBLE

        if (progressSegmentView.callback != null) {
            val storyContentListener = progressSegmentView.callback as StoryCompletionListener
            val storiesProgressView = storyContentListener.view as StoriesProgressView
            storiesProgressView.activeSegment = storyContentListener.segment
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (progressSegmentView.callback != null) {
            val storyContentListener = progressSegmentView.callback as StoryCompletionListener
            storyContentListener.onFinish()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) { }

}
