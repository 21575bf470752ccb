/*
 * Holds the scaled touch slop, the listener, the down position and a dragging flag for drag
 * detection.
 */
package app.gesture

import android.content.Context
import android.view.ViewConfiguration
import drag.DragListener

class TouchSlopHelper(
    context: Context,
    val listener: DragListener
) {

    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var downX = 0f
    var downY = 0f
    var dragging = false
}
