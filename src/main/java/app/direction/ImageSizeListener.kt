/*
 * Once the results image has been laid out, sets its height from its width so it keeps a fixed
 * aspect ratio.
 */
package app.direction

import android.view.View
import android.view.ViewTreeObserver

class ImageSizeListener(
    private val view: View,
    private val fragment: DirectionFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so that setting layoutParams does not run this again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val image = fragment.binding.resultsSection.resultsImage
        // A width of 338 gives 338 * 83 / 169 = 166.
        val width = image.width
        // keeps the image at a 169:83 aspect ratio
        val height = width * 83 / 169
        val layoutParams = image.layoutParams
        layoutParams.height = height
        image.layoutParams = layoutParams
    }

}
