/*
 * Serves as a Glide bitmap target and also as the drawable a TextView shows for an inline image.
 * It starts as a 1×1 bitmap. Glide's placeholder, error and loaded images are passed to
 * setDrawable, which scales them, sets both inner and outer bounds, and re-sets the view's text so
 * the new size is laid out. The view is looked up through the getter's viewRef on each use.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView

import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

class TextViewTargetDrawable(val target: WeakImageGetter) : BitmapDrawable((target.viewRef.get() as TextView?)?.resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), Target<Bitmap> {
    /**
     * This is the image currently shown; draw delegates to it and draws nothing while it is null.
     */
    private var drawable: Drawable? = null

    override fun getSize(callback: SizeReadyCallback) {
        // Int.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the bitmap loads at its own size
        // and is scaled later in setDrawable.
        val size = Int.MIN_VALUE
        callback.onSizeReady(size, size)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        if (placeholder != null)
            setDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (errorDrawable != null)
            setDrawable(errorDrawable)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        resource as Bitmap

        // Does nothing if the view reference has been cleared.
        val textView = target.viewRef.get() as TextView? ?: return
        setDrawable(BitmapDrawable(textView.resources, resource))
    }

    /**
     * The lifecycle and request hooks do nothing, and no request is stored.
     */
    override fun onDestroy() = Unit

    override fun getRequest(): Request? = null

    override fun removeCallback(callback: SizeReadyCallback) = Unit

    override fun setRequest(request: Request?) = Unit

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onLoadCleared(placeholder: Drawable?) {
        if (placeholder != null)
            setDrawable(placeholder)
    }

    override fun draw(canvas: Canvas) {
        drawable?.draw(canvas)
    }

    fun setDrawable(newDrawable: Drawable?) {
        drawable = newDrawable

        if (drawable != null) {
            // The size is the intrinsic size times target.scale, truncated to Int.
            val newWidth = (drawable!!.intrinsicWidth * target.scale).toInt()
            val newHeight = (drawable!!.intrinsicHeight * target.scale).toInt()
            // If the view is gone, the new drawable is kept but the bounds stay unchanged.
            val textView = target.viewRef.get() as TextView? ?: return
            val maxWidth = textView.measuredWidth

            // Scale down to the view's width, keeping the aspect ratio
            if (newWidth <= maxWidth) {
                drawable!!.setBounds(0, 0, newWidth, newHeight)
                setBounds(0, 0, newWidth, newHeight)
            } else {
                // For example, 400×200 in a 300-wide view gives a height of 200*300/400 = 150.
                val newHeightAdjusted = (newHeight * maxWidth) / newWidth
                drawable!!.setBounds(0, 0, maxWidth, newHeightAdjusted)
                setBounds(0, 0, maxWidth, newHeightAdjusted)
            }

            // Re-set the text so the view lays out again with the new bounds
            (target.viewRef.get() as TextView?)?.text = (target.viewRef.get() as TextView?)?.text
        }
    }
}
