package app.extensions

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui3.DialogHelper2
import app.ui3.StatusBarUtils

/** The fragment's view binding, made from its view by [factory] and dropped with the view. */
fun <T : ViewBinding> Fragment.fragmentViewBinding(factory: (View) -> T) = DialogHelper2.viewBinding(this, factory)

fun Fragment.getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

fun Fragment.getDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(requireContext(), drawableRes)

/** Draws the screen edge to edge, under the status bar, or back below it. */
fun Fragment.setFullScreen(enabled: Boolean) = StatusBarUtils.setFragmentEdgeToEdge(this, enabled)
