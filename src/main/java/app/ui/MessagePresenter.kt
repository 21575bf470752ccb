package app.ui

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Follows the keyboard over [activity]: each change of its height (0 when hidden) goes to
 * [listener], so a sheet can sit above it. dispose stops following.
 */
class MessagePresenter(activity: Activity, private val listener: IndexSelectedListener) {
    private val root = activity.window.decorView

    init {
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            listener.onIndexSelected(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }

    fun dispose() {
        ViewCompat.setOnApplyWindowInsetsListener(root, null)
    }
}
