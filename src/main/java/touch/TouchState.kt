package touch

/**
 * What the gesture listener made of the last touch: whether it handled it and as which gesture.
 */
class TouchState {
    var handled: Boolean = false
    var gestureType: GestureType? = null
}

/** The gestures the listener tells apart. */
enum class GestureType {
    TAP,
    LONG_TAP
}
