package utils

import android.content.Context
import android.util.TypedValue
import android.view.View

/**
 * [dp] in pixels for this context's screen density, rounded down.
 */
fun Context.dpToPxCustom(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/**
 * Sets all four paddings in pixels.
 */
fun View.setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
    setPadding(left, top, right, bottom)
}
