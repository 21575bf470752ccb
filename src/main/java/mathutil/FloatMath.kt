package mathutil

/**
 * Float helpers of the animations (TransformAnimation).
 */
object FloatMath {
    /**
     * The value a fraction [t] of the way from [start] to [end]: `(end - from) * t + start`, called with `from` and
     * [start] the same value, so t = 0 gives the start and t = 1 the end.
     */
    @JvmStatic
    fun interpolate(end: Float, from: Float, t: Float, start: Float): Float = (end - from) * t + start
}
