/*
 * Replaces the theme's star drawable so the bar draws one star image repeated across its width. At
 * construction the progress drawable is wrapped recursively. Layer drawables are rebuilt with
 * their ids kept, and bitmaps become shapes painted with a horizontally repeating shader. Progress
 * layers are clipped, and other drawables are first rasterized to bitmaps. The first bitmap found
 * sets the measured width.
 */
package com.weltevik.managetogether.core.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import com.google.android.material.R

class CustomRatingBar(context: Context, attrs: AttributeSet?) :
    AppCompatRatingBar(context, attrs, R.attr.ratingBarStyle) {
    /**
     * Declared above the init block so its null initializer runs first; below init it would reset
     * the bitmap that wrapDrawable records.
     */
    @JvmField
    var firstBitmap: Bitmap? = null

    @Synchronized
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Called first so measuredHeight is set before the width is overridden.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val bitmap = firstBitmap
        if (bitmap != null) {
            // Asks for one tile per star. For example, a 26px tile with 5 stars asks for 130px.
            // Under an at-most limit of 100px this resolves to 100 with the too-small state bit
            // set.
            setMeasuredDimension(
                View.resolveSizeAndState(
                    bitmap.width * numStars, widthMeasureSpec, 0
                ), measuredHeight
            )
        }
    }

    private fun getDrawableShape(): Shape {
        val roundedCorners = 5f
        // Eight values give the x and y radius of each of the four corners, so every corner is
        // rounded by 5px, and the null inset means there is no inner hole.
        val outerR = floatArrayOf(
            roundedCorners,
            roundedCorners,
            roundedCorners,
            roundedCorners,
            roundedCorners,
            roundedCorners,
            roundedCorners,
            roundedCorners
        )
        return RoundRectShape(outerR, null, null)
    }

    init {
        val d = progressDrawable
        // The cast holds only when the theme's progress drawable is a LayerDrawable.
        progressDrawable = wrapDrawable(d, false) as LayerDrawable
    }

    // Rebuilds the drawable so each star bitmap is tiled horizontally; progress layers are clipped
    fun wrapDrawable(drawable: Drawable, clip: Boolean): Drawable {
        if (drawable is LayerDrawable) {
            val background = drawable
            val n = background.numberOfLayers
            val outDrawables = arrayOfNulls<Drawable>(n)
            for (i in 0 until n) {
                val id = background.getId(i)
                // Only the progress and secondary progress layers are clipped, so the background
                // layer always draws the full row of empty stars.
                outDrawables[i] = wrapDrawable(
                    background.getDrawable(i), id == android.R.id.progress
                            || id == android.R.id.secondaryProgress
                )
            }
            val newBg = LayerDrawable(outDrawables)
            // The ids are copied because the progress bar finds its progress layers by id.
            for (i in 0 until n) {
                newBg.setId(i, background.getId(i))
            }
            return newBg
        } else if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable
            val bitmap = bitmapDrawable.bitmap


            // Only the first bitmap met in layer order is kept, so later layers never change the
            // measured width.
            if (firstBitmap == null) {
                firstBitmap = bitmap
            }
            val bitmapShader = ShapeDrawable(getDrawableShape())
            val s =
                BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            bitmapShader.paint.shader = s
            // The original color filter is copied so any tint on the source bitmap survives the
            // rebuild.
            bitmapShader.paint.colorFilter = bitmapDrawable.paint.colorFilter

            var _drawable: Drawable =
                bitmapShader
            if (clip) {
                // A left-gravity horizontal clip reveals the layer from the left in proportion to
                // its level, which the progress bar sets from the rating.
                _drawable = ClipDrawable(bitmapShader, Gravity.LEFT, ClipDrawable.HORIZONTAL)
            }
            return _drawable
        }
        // The extra 2px stays transparent in the new bitmap, giving a gap between tiled stars. For
        // example, a 24px icon becomes a 26px tile. This step needs positive intrinsic dimensions.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth + 2,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        // Recursion reaches the BitmapDrawable branch, which applies the shader and the clip.
        return wrapDrawable(BitmapDrawable(resources, bitmap), clip)
    }
}
