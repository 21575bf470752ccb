package app.ui

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Tints a view's background drawable with a colour, as the status labels are coloured. */
object DrawableTintUtils {
    @JvmStatic
    fun setTint(drawable: Drawable?, color: Int) {
        drawable?.let { DrawableCompat.setTint(DrawableCompat.wrap(it).mutate(), color) }
    }

    @JvmStatic
    fun setColor(drawable: Drawable?, color: Int) = setTint(drawable, color)
}
