/*
 * Applies system-bar insets to a view. It sets left, top and right padding when the top flag is
 * on, and a bottom margin equal to the bottom bar inset when the bottom flag is on.
 */
package app.ui3

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui.views.ViewUtils

class InsetsPaddingListener(
    @JvmField val applyTopInset: Boolean,
    @JvmField val applyBottomInset: Boolean
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        if (applyTopInset) {
            // Bottom padding stays 0 because the bottom inset goes into the margin; without the
            // top flag all padding is cleared.
            v.setPadding(bars.left, bars.top, bars.right, 0)
        } else {
            v.setPadding(0, 0, 0, 0)
        }

        ViewUtils.setMargins(v, 0, 0, 0, if (applyBottomInset) bars.bottom else 0)

        // The insets are returned unchanged rather than consumed.
        return insets
    }
}
