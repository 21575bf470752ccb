package app.ui3

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/** Shows or hides the status bar over this fragment's activity. */
fun Fragment.setStatusBarVisible(visible: Boolean) = setSystemBarsVisible(WindowInsetsCompat.Type.statusBars(), visible)

/** Shows or hides the navigation bar over this fragment's activity. */
fun Fragment.setNavigationBarVisible(visible: Boolean) = setSystemBarsVisible(WindowInsetsCompat.Type.navigationBars(), visible)

private fun Fragment.setSystemBarsVisible(types: Int, visible: Boolean) {
    val window = requireActivity().window
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    if (visible) controller.show(types) else controller.hide(types)
}
