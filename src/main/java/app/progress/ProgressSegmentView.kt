/*
 * One segment of a progress indicator, made of a track, a fill and a bar view inflated from a
 * layout and given either white highlight or grey drawables. start animates the track for
 * durationMs through a FillAnimation whose ProgressAnimationListener reports to callback.
 * setActive shows or hides the bar and cancels a started fill. clear stops a fill without
 * reporting it.
 */
package app.progress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.mask.StoryCompletionListener
import com.weltevik.managetogether.R

internal class ProgressSegmentView(context: Context, highlightMode: Boolean) : FrameLayout(context) {
    val fillView: View
    val trackView: View
    val barView: View
    private var durationMs: Long = 2000
    /**
     * Overwritten from the constructor argument in init.
     */
    private var isHighlightMode = true

    private var animation: FillAnimation? = null

    /** The running fill of this segment, if any. */
    val fillAnimation: FillAnimation? get() = animation
    var callback: ProgressCallback? = null

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is attached to this view, so the findViewById calls below can find its three
        // children.
        inflater.inflate(R.layout.mask_view_progress_segment_vertical, this, true)
        this.trackView = findViewById(R.id.progress_segment_track)
        fillView = findViewById(R.id.progress_segment_fill)
        barView = findViewById(R.id.progress_segment_bar)
        isHighlightMode = highlightMode
        if (isHighlightMode) {
            barView.setBackgroundResource(R.drawable.mask_full_highlight_white)
            this.trackView.setBackgroundResource(R.drawable.mask_full_highlight_white)
            fillView.setBackgroundResource(R.drawable.mask_full_filled_highlight_white)
        } else {
            barView.setBackgroundResource(R.drawable.mask_full_grey_array)
            this.trackView.setBackgroundResource(R.drawable.mask_full_grey_array)
            fillView.setBackgroundResource(R.drawable.mask_full_filled_grey)
        }
    }

    fun setActive(isActive: Boolean) {
        if (isActive) {
            if (isHighlightMode) {
                barView.setBackgroundResource(R.drawable.mask_full_highlight_white)
            } else {
                barView.setBackgroundResource(R.drawable.mask_full_grey_array)
            }
        }
        barView.visibility = if (isActive) View.VISIBLE else View.GONE
        // The listener is detached before cancelling, so the end is reported once, here, with
        // callback cast to StoryCompletionListener.
        animation?.let {
            it.setAnimationListener(null)
            it.cancel()
            callback?.let { it2 ->
                (it2 as StoryCompletionListener).onFinish()
            }
        }
    }

    fun start() {
        barView.visibility = View.GONE
        animation = FillAnimation(0f, 1f, 1f, 1f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f)
        animation!!.duration = durationMs
        animation!!.interpolator = LinearInterpolator()
        animation!!.setAnimationListener(ProgressAnimationListener(this))
        // Keeps the finished state on trackView until clear calls clearAnimation.
        animation!!.fillAfter = true
        trackView.startAnimation(animation)
    }

    /** Stops a running fill without reporting it and empties the bar. */
    fun clear() {
        animation?.let {
            it.setAnimationListener(null)
            it.cancel()
        }
        animation = null
        // Drops the end state kept by fillAfter.
        trackView.clearAnimation()
        trackView.visibility = View.INVISIBLE
        barView.visibility = View.GONE
    }

    /**
     * Only start reads this value, so a change applies from the next fill. The default is 2000 ms.
     */
    fun setDuration(duration: Long) {
        durationMs = duration
    }
}
