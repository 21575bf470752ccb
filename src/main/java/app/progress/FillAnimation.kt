package app.progress

import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

/**
 * The fill of one progress segment: a scale from the given start to end sizes around the given
 * pivot (ProgressSegmentView grows its track from the left edge).
 */
internal class FillAnimation(
    fromX: Float,
    toX: Float,
    fromY: Float,
    toY: Float,
    pivotXType: Int,
    pivotXValue: Float,
    pivotYType: Int,
    pivotYValue: Float
) : ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue) {

    private var elapsedAtPause = 0L

    /** While paused the fill holds where it is; clearing it goes on from there. */
    var paused = false
        set(value) {
            if (value && !field) elapsedAtPause = 0L
            field = value
        }

    override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
        if (paused && elapsedAtPause == 0L) elapsedAtPause = currentTime - startTime
        if (paused) startTime = currentTime - elapsedAtPause
        return super.getTransformation(currentTime, outTransformation, scale)
    }
}
