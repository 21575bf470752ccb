package app.ui.handlers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.picker.ImageItem

/** The image picker's result steps; kind 0: [target], the ImagePickerActivity, returns the taken pictures and closes. */
class ResultHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            else -> {
                val activity = target as ImagePickerActivity
                @Suppress("UNCHECKED_CAST")
                val images = p1 as List<ImageItem>
                val uris = ArrayList<Uri>(images.map { it.uri })
                activity.setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_IMAGES, uris))
                activity.finish()
            }
        }
    }

    companion object {
        /** The result intent's extra with the picked pictures' uris. */
        const val EXTRA_IMAGES = "selectedImages"
    }
}
