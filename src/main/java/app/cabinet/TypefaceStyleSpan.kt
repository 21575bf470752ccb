/*
 * Span that draws and measures text in a given Typeface, faking on the paint any bold or italic
 * the previous typeface had that the new one lacks.
 */
package app.cabinet

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class TypefaceStyleSpan(typeface: Typeface) : TypefaceSpan("") {
    @JvmField
    val typeface: Typeface

    init {
        this.typeface = typeface
    }

    override fun updateDrawState(paint: TextPaint) {
        applyTypeface(paint, this.typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, this.typeface)
    }

    companion object {
        // Styles the previous typeface had but the new one lacks are faked on the paint.
        @JvmStatic
        fun applyTypeface(paint: TextPaint, tf: Typeface) {
            val oldStyle: Int

            val old = paint.typeface
            if (old == null) {
                oldStyle = 0
            } else {
                oldStyle = old.style
            }

            // fake keeps the styles of the old typeface that the new one lacks. Old BOLD_ITALIC
            // (3) with new ITALIC (2) gives 3 and not 2 = 1, so only bold is faked.
            val fake = oldStyle and tf.style.inv()
            if ((fake and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }

            if ((fake and Typeface.ITALIC) != 0) {
                paint.textSkewX = -0.25f
            }

            paint.setTypeface(tf)
        }
    }
}
