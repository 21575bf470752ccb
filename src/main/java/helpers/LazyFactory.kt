/*
 * Offers a photo picker built on the system content chooser, and a way to hide the soft keyboard.
 * registerLauncher must run before the fragment is started, as registerForActivityResult requires;
 * the PickerOptions given at launch carry the limit, and the private contract turns the chooser's
 * answer into ImageItem entries for the callback.
 */
package helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.picker.ImageItem
import picker.PickerOptions

/** The problem form's photo picker and keyboard helpers. */
object LazyFactory {

    /** Registers the photo picker on [fragment]; [onPicked] gets the chosen images as List<ImageItem>. */
    @JvmStatic
    fun registerLauncher(fragment: Fragment, onPicked: (Any?) -> Unit): ActivityResultLauncher<PickerOptions> =
        fragment.registerForActivityResult(PickImages()) { onPicked(it) }

    /**
     * Does nothing when no view of the activity has focus, since the keyboard is hidden through
     * that view's window token.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The system image chooser, several images allowed up to the options' limit. */
    private class PickImages : ActivityResultContract<PickerOptions, List<ImageItem>>() {
        /**
         * Set by createIntent so that parseResult can cut the result to the limit of the latest
         * launch.
         */
        private var limit = 1

        override fun createIntent(context: Context, input: PickerOptions): Intent {
            limit = input.limit
            return Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.limit > 1)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<ImageItem> {
            if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
            val uris = ArrayList<Uri>()
            // A multiple pick comes in clipData, while a single pick may come only as data.
            // Example: with limit 3 and five chosen images, the ids are 0, 1 and 2.
            intent.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
            if (uris.isEmpty()) intent.data?.let { uris.add(it) }
            return uris.take(limit).mapIndexed { i, uri ->
                ImageItem(i.toLong(), uri.lastPathSegment.orEmpty(), uri.toString(), uri)
            }
        }
    }
}
