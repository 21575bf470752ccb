package app.ui.handlers

/** The image picker's permission step (ResultCallback 2): a granted camera permission starts the camera of [interactionListener]. */
class ImagePickerHandler(val interactionListener: Any) {

    fun onPermissionGranted() {
        (interactionListener as ImagePickerActivity).captureImage()
    }
}
