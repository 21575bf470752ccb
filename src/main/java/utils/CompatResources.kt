/*
 * Resolves colour and drawable resources through the fragment's context; requireContext throws
 * IllegalStateException when the fragment is not attached.
 */
package utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** A colour of this fragment's theme-independent resources. */
fun Fragment.getCompatColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

/**
 * Same lookup as getCompatColor, for a drawable; the result may be null.
 */
fun Fragment.getCompatDrawable(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(requireContext(), drawableRes)
