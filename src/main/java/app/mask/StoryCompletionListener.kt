package app.mask

import app.progress.ProgressCallback
import com.weltevik.managetogether.core.views.progress.StoriesProgressView

/** Callback of the [segment]-th bar of [view]: its fill ending moves the strip on. */
class StoryCompletionListener(val view: StoriesProgressView, val segment: Int) : ProgressCallback {
    override fun onFinish() {
        view.onSegmentFinished(segment)
    }
}
