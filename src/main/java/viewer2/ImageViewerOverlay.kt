/*
 * Builds a transparent overlay that inflates the image control layout into itself when constructed
 * and holds a close-click handler, a no-op by default, and a viewer set through setViewer.
 */
package viewer2

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialogs.DialogHolder
import com.weltevik.managetogether.R

class ImageViewerOverlay(context: Context) : ConstraintLayout(context, null, 0) {

    private val inflated: View = View.inflate(getContext(), R.layout.control_view_image, this)

    var onCloseClick: ((MotionEvent) -> Unit) = {}
    private lateinit var viewer: DialogHolder

    fun setViewer(imageViewer: DialogHolder) {
        viewer = imageViewer
    }

    init {
        setBackgroundColor(0)
    }
}
