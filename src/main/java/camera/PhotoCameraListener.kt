package camera

import android.app.Activity
import android.content.Intent
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.weltevik.managetogether.core.models.ProblemFormImage
import com.weltevik.managetogether.presentation.common.photo.PhotoActivity
import java.io.File

/**
 * Saves a taken picture into the cache and hands it back to the form as the activity's result
 * ("selected_data", a local ProblemFormImage).
 */
class PhotoCameraListener(private val activity: PhotoActivity) : CameraListener() {
    override fun onPictureTaken(result: PictureResult) {
        val file = File(activity.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        result.toFile(file) { saved ->
            if (saved == null) return@toFile
            val image = ProblemFormImage(saved.absolutePath, true, saved.name)
            activity.image = image
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("selected_data", image))
            activity.finish()
        }
    }
}
