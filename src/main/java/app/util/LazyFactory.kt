package app.util

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.picker.ImageItem

/** The image picking and keyboard helpers of the forms. */
object LazyFactory {

    /**
     * Registers [fragment]'s image picker (launch it with a MIME type, e.g. "image/\*"): the
     * picked images come to [onPicked] as a list of ImageItem.
     */
    fun register(fragment: Fragment, onPicked: (Any?) -> Unit): ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            onPicked(uris.mapIndexed { index, uri -> ImageItem(index.toLong(), uri.lastPathSegment.orEmpty(), uri.toString(), uri) })
        }

    /** Hides the keyboard of [activity]. */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
