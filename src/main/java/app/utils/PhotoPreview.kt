package app.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.weltevik.managetogether.core.models.ProblemFormImage

/**
 * Shows the form's photo at [startIndex] full screen; [loader] puts an image into the view (the
 * form passes LambdaDispatcher 6). A tap closes the preview; an index outside the list shows nothing.
 */
fun openPhotoPreview(
    images: List<ProblemFormImage>,
    context: Context,
    startIndex: Int,
    loader: (ImageView, ProblemFormImage) -> Any?
) {
    val image = images.getOrNull(startIndex) ?: return
    val view = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        setBackgroundColor(Color.BLACK)
    }
    loader(view, image)
    val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    dialog.setContentView(view)
    view.setOnClickListener { dialog.dismiss() }
    dialog.show()
}
