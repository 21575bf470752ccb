/*
 * Helpers that set status-bar colour, icon appearance and edge-to-edge layout on an activity's
 * window, plus inset handling for views. The fragment variants look up the host activity's window
 * and return without effect when there is none. applyInsetsPadding installs an
 * InsetsPaddingListener only on VANILLA_ICE_CREAM and later, so on older releases the view's
 * padding and margins are left alone. The View extension at the end delegates to it.
 */
package app.ui3

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import app.ui.BaseDialogActivity

object StatusBarUtils {
    /**
     * color is a colour resource id resolved through ContextCompat, not a colour value.
     */
    fun setStatusBarColor(activity: BaseDialogActivity, color: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }

    fun setFragmentStatusBarColor(fragment: Fragment, @ColorRes color: Int) {
        val window = fragment.activity?.window ?: return
        window.statusBarColor = ContextCompat.getColor(fragment.requireContext(), color)
    }

    fun setLightStatusBarIcons(activity: BaseDialogActivity) {
        val decorView = activity.window.decorView
        val controller = WindowCompat.getInsetsController(activity.window, decorView)
        // A light status-bar appearance means dark icons; this always sets true, unlike the
        // fragment variant, which takes the flag.
        controller.isAppearanceLightStatusBars = true
    }

    fun setFragmentLightStatusBarIcons(fragment: Fragment, lightIcons: Boolean) {
        val window = fragment.activity?.window ?: return
        val decorView = window.decorView
        val controller = WindowCompat.getInsetsController(window, decorView)
        controller.isAppearanceLightStatusBars = lightIcons
    }

    fun setFragmentEdgeToEdge(fragment: Fragment, enabled: Boolean) {
        val window = fragment.activity?.window ?: return
        if (enabled) {
            // These layout flags let content draw beneath the status bar with a stable layout, and
            // the translucent flag is cleared so the statusBarColor set below takes effect.
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
            window.attributes = window.attributes.apply {
                flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            }
            window.statusBarColor = DialogHelper2.getColor(fragment, 2131100685)
        } else {
            // Disabling resets every system UI visibility flag to 0, not just the two set in the
            // enabled branch.
            window.decorView.systemUiVisibility = 0
            window.attributes = window.attributes.apply {
                flags = flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            }
            window
                .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    fun applyInsetsPadding(view: View, applyTop: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val listener =
                InsetsPaddingListener(applyTopInset = applyTop, applyBottomInset = true)
            // Setting a listener through ViewCompat replaces any listener already on this view.
            ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        }
    }

}

/**
 * Extension form of applyInsetsPadding; the bottom inset is always applied as a margin.
 */
fun View.applyInsetsPadding(applyTop: Boolean) = StatusBarUtils.applyInsetsPadding(this, applyTop)
