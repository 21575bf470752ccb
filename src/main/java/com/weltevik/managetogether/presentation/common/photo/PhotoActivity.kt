/*
 * Runs a camera screen. It inflates its binding and sets it as content, ties the CameraView to the
 * activity lifecycle and turns on picture metering. Once the view is laid out it focuses on the
 * view's centre, and it routes camera events to a PhotoCameraListener built with this activity.
 * Each of the four thumbnails selects its own PhotoMode through setCurrentPhotoMode, always with
 * isChecked true.
 */
package com.weltevik.managetogether.presentation.common.photo

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import camera.PhotoCameraListener
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ProblemFormImage
import app.binding.CameraBinding
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker
import app.ui.BaseDialogActivity
import ui.setDebouncedClickListener
import views.applyInsetsPadding

class PhotoActivity : BaseDialogActivity() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[PhotoViewModel::class.java]
    }

    override val layoutRes: Int = R.layout.activity_camera

    /**
     * Inflated on first access, which is the setContentView call in onCreate, after
     * super.onCreate.
     */
    val binding: CameraBinding by lazy(LazyThreadSafetyMode.NONE) {
        CameraBinding.inflate(layoutInflater)
    }

    var image: ProblemFormImage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.root.applyInsetsPadding(insetBottom = true)

        // With the activity as lifecycle owner, CameraView opens and closes the camera as the
        // activity resumes and pauses.
        binding.cameraView.setLifecycleOwner(this)

        binding.cameraView.setPictureMetering(true)

        // Autofocus is requested at the centre of the camera view, once it has been laid out.
        binding.cameraView.post {
            // For a 1080 by 1920 view this focuses at (540, 960).
            binding.cameraView.startAutoFocus(
                binding.cameraView.width / 2f,
                binding.cameraView.height / 2f,
            )
        }

        binding.cameraView.setAutoFocusMarker(DefaultAutoFocusMarker())

        binding.imageOne.setDebouncedClickListener {
            setCurrentPhotoMode(
                mode = PhotoMode.ONE,
                isChecked = true,
            )
        }

        binding.imageTwo.setDebouncedClickListener {
            setCurrentPhotoMode(
                mode = PhotoMode.TWO,
                isChecked = true,
            )
        }

        binding.imageThree.setDebouncedClickListener {
            setCurrentPhotoMode(
                mode = PhotoMode.THREE,
                isChecked = true,
            )
        }

        binding.imageFour.setDebouncedClickListener {
            setCurrentPhotoMode(
                mode = PhotoMode.FOUR,
                isChecked = true,
            )
        }

        binding.cameraView.addCameraListener(PhotoCameraListener(this))
    }

}
