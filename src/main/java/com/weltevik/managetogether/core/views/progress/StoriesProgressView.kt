package com.weltevik.managetogether.core.views.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.mask.StoryCompletionListener
import app.progress.ProgressSegmentView

/**
 * The strip of progress bars over a story, one segment per picture. A segment's fill ending starts
 * the next one; a tap on the left ([leftTapped]) or right ([rightTapped]) ends the running fill at
 * once and goes back or on. [onComplete] runs after the last segment.
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    internal val segments = ArrayList<ProgressSegmentView>()

    /** The segment whose fill runs now; -1 before the first starts. */
    var activeSegment = -1

    val current: Int get() = activeSegment
    val currentIndex: Int get() = activeSegment

    var leftTapped = false
    var rightTapped = false
    var paused = false

    var onComplete: (() -> Unit)? = null

    /** Told the index of each segment started after a fill or a tap (the story's photo to show). */
    var onSegmentStart: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    /** One segment per story picture, each filling in [durationMs]. */
    internal fun setStoriesCount(count: Int, durationMs: Long) {
        removeAllViews()
        segments.clear()
        for (index in 0 until count) {
            val segment = ProgressSegmentView(context, true)
            segment.setDuration(durationMs)
            segment.callback = StoryCompletionListener(this, index)
            segments.add(segment)
            addView(segment, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun startStories() {
        if (segments.isNotEmpty()) segments[0].start()
    }

    fun pause() {
        if (activeSegment < 0) return
        paused = true
        segments[activeSegment].fillAnimation?.paused = true
    }

    fun resume() {
        if (activeSegment < 0) return
        paused = false
        segments[activeSegment].fillAnimation?.paused = false
    }

    /** Back to no segment running, every bar empty. */
    fun reset() {
        segments.forEach { it.clear() }
        activeSegment = -1
        leftTapped = false
        rightTapped = false
        paused = false
    }

    internal fun onSegmentFinished(index: Int) {
        if (leftTapped) {
            leftTapped = false
            // Back one segment; on the first one the same segment starts again.
            val previous = if (index > 0) index - 1 else 0
            segments[index].clear()
            segments[previous].clear()
            segments[previous].start()
            onSegmentStart?.invoke(previous)
            return
        }
        rightTapped = false
        val next = index + 1
        if (next < segments.size) {
            segments[next].start()
            onSegmentStart?.invoke(next)
        } else {
            onComplete?.invoke()
        }
    }
}
