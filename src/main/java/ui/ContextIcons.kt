package ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ui.MapIconFactory

/** The icon drawable of a problem category (0 or less: none), as MapIconFactory finds it. */
fun Context.getIconResId(categoryId: Int?): Int = MapIconFactory.getIconResId(this, categoryId)

/** A drawable of the app tinted with a colour resource. */
fun Context.getTintedDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable? =
    MapIconFactory.getTintedDrawable(this, drawableRes, colorRes)
