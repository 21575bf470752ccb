package app.ui.handlers

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ResultCallback

/**
 * The image picker's camera screen (the part of esafirm's image picker that the app's own code reaches; picking from
 * the gallery goes through the system chooser, helpers.LazyFactory): asks for the camera permission (ImagePickerHandler),
 * takes one photo with the camera app into the camera module [a] and returns it (ResultCallback 1, ResultHandler 0).
 */
class ImagePickerActivity : AppCompatActivity() {

    /** The camera module: the picture the camera app is asked to write. */
    @JvmField
    val a = ImagePickerCamera()

    private val handler = ImagePickerHandler(this)

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 1))

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(handler, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /** Starts the camera app on a new picture. */
    fun captureImage() {
        cameraLauncher.launch(a.captureIntent(this))
    }

    companion object {
        /** The companion itself, as ResultCallback 1 reads it. */
        val h get() = this
    }
}
