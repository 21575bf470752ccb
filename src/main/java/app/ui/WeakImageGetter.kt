/*
 * Supplies images by source for Html text in a TextView: each call returns a
 * TextViewTargetDrawable at once, Glide loads into it later, and the view is held only weakly.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

class WeakImageGetter(view: TextView) : Html.ImageGetter
{
    val viewRef = WeakReference(view)
    val scale = 1f

    override fun getDrawable(source: String): Drawable
    {
        val target = TextViewTargetDrawable(this)

        val view = viewRef.get()
        view?.post { Glide.with(view).asBitmap().load(source).into(target) }
        return target
    }
}
