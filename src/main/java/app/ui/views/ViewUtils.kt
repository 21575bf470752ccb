package app.ui.views

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

/**
 * View helpers the screens share: visibility, sizes in dp, margins and padding.
 */
object ViewUtils {

    /**
     * Shows the view or removes it from the layout (GONE). With [withAnimation] the change fades
     * over 200 ms; a view already in the wanted state is left alone.
     */
    @JvmStatic
    @JvmOverloads
    fun setVisible(view: View, visible: Boolean, withAnimation: Boolean = false) {
        val target = if (visible) View.VISIBLE else View.GONE
        if (view.visibility == target) return
        if (!withAnimation) {
            view.visibility = target
            return
        }
        view.animate().cancel()
        if (visible) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(FADE_MS).start()
        } else {
            view.animate().alpha(0f).setDuration(FADE_MS).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }.start()
        }
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /**
     * Sets all four margins in pixels; a view whose layout params carry no margins is left as it is.
     */
    @JvmStatic
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }

    @JvmStatic
    fun setPaddingPx(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }

    /**
     * Marks a form field as wrong or clears the mark: the field's activated state, which its
     * background selector draws as the error look.
     */
    @JvmStatic
    fun setErrorVisible(view: View, visible: Boolean) {
        view.isActivated = visible
    }

    /**
     * An error or hint text under a field: shown or removed like [setVisible].
     */
    @JvmStatic
    fun setTextVisible(view: View, visible: Boolean, withAnimation: Boolean) =
        setVisible(view, visible, withAnimation)

    /**
     * A multi-line message field: sentences capitalised, it scrolls inside itself and wraps
     * instead of scrolling sideways.
     */
    @JvmStatic
    fun setupEditText(editText: EditText, context: Context) {
        editText.setRawInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        )
        editText.isVerticalScrollBarEnabled = true
        editText.setHorizontallyScrolling(false)
        editText.minHeight = dpToPx(context, 48f)
    }

    /**
     * Shows images[startPosition] full screen; [loader] puts the picture into the view (the image
     * viewer of the support sheet's screenshots). A tap closes it.
     */
    @JvmStatic
    fun <T> openImageViewer(images: List<T>, context: Context, startPosition: Int, loader: (ImageView, T) -> Any?) {
        val image = images.getOrNull(startPosition) ?: return
        val view = ImageView(context)
        loader(view, image)
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(view)
        view.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private const val FADE_MS = 200L
}

fun View.setVisible(visible: Boolean, withAnimation: Boolean = false) =
    ViewUtils.setVisible(this, visible, withAnimation)
