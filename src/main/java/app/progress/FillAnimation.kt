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

    /** While true the fill holds where it is (the story is held down by a press). */
    var paused = false

    private var pausedAt = 0L

    override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
        if (paused && pausedAt == 0L) {
            pausedAt = currentTime
        } else if (!paused && pausedAt != 0L) {
            // The time spent paused is skipped, so the fill goes on from where it stopped.
            startTime += currentTime - pausedAt
            pausedAt = 0L
        }
        return super.getTransformation(if (paused) pausedAt else currentTime, outTransformation, scale)
    }
}
