package timeout

import android.content.Context
import app.ui.VisibilityListener

/**
 * Tells [listener] when its screen comes into sight (resume) and goes out of it (pause).
 */
class TimeoutAwarenessHelper(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val listener: VisibilityListener
) {

    var isVisible = false
        private set

    fun resume() {
        if (isVisible) return
        isVisible = true
        listener.onVisible()
    }

    fun pause() {
        if (!isVisible) return
        isVisible = false
        listener.onGone()
    }
}
