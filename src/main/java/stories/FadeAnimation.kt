package stories

import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * A story's fade between [startValue] and [endValue] alpha: [kind] 2 fades in (start to end),
 * 1 fades out (end to start).
 */
class FadeAnimation(private val kind: Int) : Animation() {
    var startValue = 0f
    var endValue = 1f

    init {
        duration = 400
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val from = if (kind == 2) startValue else endValue
        val to = if (kind == 2) endValue else startValue
        t.alpha = from + (to - from) * interpolatedTime
    }
}
