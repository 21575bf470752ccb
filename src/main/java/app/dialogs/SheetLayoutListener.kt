package app.dialogs

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

/**
 * Once the sheet is laid out, puts the screen capture passed under "arg_byte_array" behind it as its
 * background, then stops listening.
 */
class SheetLayoutListener(
    private val background: View,
    private val args: Bundle,
    private val dialog: EposEventDialog,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        background.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val bytes = args.getByteArray("arg_byte_array") ?: return
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
        background.background = BitmapDrawable(dialog.resources, bitmap)
    }
}
