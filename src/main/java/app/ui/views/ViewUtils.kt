package app.ui.views

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * View helpers the screens share: visibility, sizes in dp, margins and padding.
 */
object ViewUtils {

    /** The media type [text] names ("application/json; charset=UTF-8"), for request bodies. */
    @JvmStatic
    fun mediaTypeOf(text: String): MediaType = text.toMediaType()

    /** The number a version segment spells, e.g. "12" gives 12 (SemanticVersion). */
    @JvmStatic
    fun parseLong(text: String): Long = java.lang.Long.parseLong(text)

    /**
     * Shows the view or removes it from the layout (GONE). With [withAnimation] the change fades
     * over 200 ms; a view already in the wanted state is left alone.
     */
    @JvmStatic
    @JvmOverloads
    fun setVisible(view: View, visible: Boolean, withAnimation: Boolean = false) {
        val target = if (visible) View.VISIBLE else View.GONE
        view.animate().cancel()
        if (view.visibility == target) {
            view.alpha = 1f
            return
        }
        if (!withAnimation) {
            view.visibility = target
            view.alpha = 1f
            return
        }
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

    /** Sets all four paddings of a chip row (the filter chips pass their side insets). */
    @JvmStatic
    fun setHorizontalPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) =
        view.setPadding(left, top, right, bottom)

    /** Takes the view out of the layout, like setVisible(view, false, withAnimation). */
    @JvmStatic
    fun hide(view: View, withAnimation: Boolean) = setVisible(view, false, withAnimation)

    /** Pads the view by the given offsets (the form lifts its fields above the keyboard this way). */
    @JvmStatic
    fun applyOffsets(view: View, left: Int, top: Int, right: Int, bottom: Int) =
        view.setPadding(left, top, right, bottom)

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

    /** A required field left empty is marked like a wrong one ([setErrorVisible]). */
    @JvmStatic
    fun markEmpty(view: View, empty: Boolean) = setErrorVisible(view, empty)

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
    /** Focuses [view] and opens the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View, context: Context) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun setupEditText(editText: EditText, context: Context) {
        editText.setRawInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        )
        editText.isVerticalScrollBarEnabled = true
        editText.setHorizontallyScrolling(false)
        editText.minHeight = dpToPx(context, 48f)
    }

    /** A one-line search box whose keyboard search key hides the keyboard (the text watcher runs the search). */
    @JvmStatic
    fun setupSearch(editText: EditText, context: Context) {
        editText.setSingleLine(true)
        editText.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
        editText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, 0)
                true
            } else {
                false
            }
        }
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

    /**
     * The photos full screen, one per page from [position] on; [loader] puts a photo into its page
     * (ImageLoadAction). Closed with back.
     */
    @JvmStatic
    fun showPhotoGallery(photos: List<*>, context: Context, position: Int, loader: (ImageView, Any?) -> Unit): Dialog {
        val pager = ViewPager2(context)
        pager.id = PHOTO_PAGER_ID
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) =
                loader(holder.itemView as ImageView, photos[index])

            override fun getItemCount(): Int = photos.size
        }
        pager.setCurrentItem(position, false)
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(pager)
        dialog.show()
        return dialog
    }

    /** [showPhotoGallery] whose closing hands [onClose] the page it was closed on. */
    @JvmStatic
    fun showPhotoGalleryWithAction(photos: List<*>, context: Context, position: Int, onClose: (Any) -> Any?, loader: (ImageView, Any?) -> Unit) {
        val dialog = showPhotoGallery(photos, context, position, loader)
        val pager = dialog.findViewById<ViewPager2>(PHOTO_PAGER_ID)
        dialog.setOnDismissListener { onClose(pager.currentItem) }
    }

    /** [showPhotoGallery] under the name the photo screens call it by. */
    @JvmStatic
    fun showPhotos(photos: List<*>, context: Context, initialIndex: Int, listener: (ImageView, Any?) -> Unit) {
        showPhotoGallery(photos, context, initialIndex, listener)
    }

    /** [showPhotoGallery] for a typed [loader] (the comment, shop and problem photo viewers). */
    @JvmStatic
    fun <T> openPhotoViewer(photos: List<T>, context: Context, position: Int, loader: (ImageView, T) -> Any?) {
        @Suppress("UNCHECKED_CAST")
        showPhotoGallery(photos, context, position) { view, photo -> loader(view, photo as T) }
    }

    /** The card number in groups of four characters: "1234 5678 9012 3456". */
    @JvmStatic
    fun formatCardNumber(number: String): String = number.chunked(4).joinToString(" ")

    /** The number printed under a QR code, in groups of four digits like a card number. */
    @JvmStatic
    fun toDisplayText(number: Long): String = formatCardNumber(number.toString())

    /** Offers [suggestions] in the drop-down of the auto-complete field. */
    @JvmStatic
    fun bindAutoComplete(view: android.widget.AutoCompleteTextView, suggestions: List<String>) {
        view.setAdapter(android.widget.ArrayAdapter(view.context, android.R.layout.simple_dropdown_item_1line, suggestions))
    }

    private const val FADE_MS = 200L

    private val PHOTO_PAGER_ID = View.generateViewId()

    /** A mask pattern reversed for filling from the right: the characters in reverse order, each
     *  bracket turned the other way ("[00]-" becomes "-[00]"). */
    @JvmStatic
    fun toCacheKey(pattern: String): String = pattern.reversed().map {
        when (it) {
            '[' -> ']'
            ']' -> '['
            '{' -> '}'
            '}' -> '{'
            else -> it
        }
    }.joinToString("")
}

fun View.setVisible(visible: Boolean, withAnimation: Boolean = false) =
    ViewUtils.setVisible(this, visible, withAnimation)
