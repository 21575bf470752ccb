package ext

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui3.StatusBarUtils

/** A drawable of the app's resources, in the fragment's context. */
fun Fragment.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(requireContext(), drawableRes)

/** Dark status bar icons on a light screen (true) or light icons (false). */
fun Fragment.setLightStatusBar(light: Boolean) = StatusBarUtils.setFragmentLightStatusBarIcons(this, light)
