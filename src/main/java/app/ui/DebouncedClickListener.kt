/*
 * Forwards view clicks to a callback, dropping any click that comes less than 1000 ms after the
 * last forwarded one.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import app.callbacks.ResponseCallback

class DebouncedClickListener(
    private val action: app.callbacks.ResponseCallback
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
        action.invoke(v)
    }
}
