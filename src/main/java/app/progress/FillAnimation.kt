package app.progress

import android.view.animation.ScaleAnimation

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
) : ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue)
