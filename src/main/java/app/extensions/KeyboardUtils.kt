package app.extensions

import android.app.Activity

object KeyboardUtils {
    /** Hides the soft keyboard, as Activity.hideKeyboard does. */
    fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
}
