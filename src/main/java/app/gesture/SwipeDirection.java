/*
 * Names the four swipe directions, plus NOT_DETECTED for when none is found.
 */
package app.gesture;

public enum SwipeDirection {
    NOT_DETECTED,
    UP,
    DOWN,
    LEFT,
    RIGHT
}
