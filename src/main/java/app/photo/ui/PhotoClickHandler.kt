/*
 * Runs one photo screen action chosen by a code fixed at construction. Code 0 returns the current
 * image as the selected_data extra with RESULT_OK and closes. Code 1 drops the image and shows the
 * camera again, code 2 closes with no result, and any other code asks the camera to take a
 * picture.
 */
package app.photo.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.weltevik.managetogether.presentation.common.photo.PhotoActivity
import app.ui.views.setVisible as changeVisibilityVisible

internal class PhotoClickHandler(
   private val activity: PhotoActivity,
   private val action: Int
): (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                val data = Intent()
                data.putExtra("selected_data", activity.image)
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }

            1 -> {
                activity.image = null
                activity.binding.apply {
                    blackout.changeVisibilityVisible(true, false)
                    cameraView.changeVisibilityVisible(true, false)

                    retryTakeButton.changeVisibilityVisible(false, false)
                    savePhotoButton.changeVisibilityVisible(false, false)
                    resultPhoto.changeVisibilityVisible(false, false)
                }
                // Clearing the Glide target cancels any pending load into the preview and releases
                // the image shown there.
                Glide.with(activity).clear(activity.binding.resultPhoto)
            }

            2 -> {
                activity.finish()
            }

            else -> {
                activity.binding.cameraView.takePicture()
            }
        }
    }
}
