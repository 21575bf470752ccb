package com.weltevik.managetogether.presentation.common.photo

import androidx.lifecycle.ViewModelProvider

/**
 * Runs the control the user tapped (see [PhotoMode]); [isChecked] marks its view as the selected one.
 */
fun PhotoActivity.setCurrentPhotoMode(mode: PhotoMode, isChecked: Boolean) {
    ViewModelProvider(this)[PhotoViewModel::class.java].photoMode = mode
    val views = listOf(binding.imageOne, binding.imageTwo, binding.imageThree, binding.imageFour)
    views.forEachIndexed { i, v -> v.isSelected = isChecked && i == mode.ordinal }
    when (mode) {
        PhotoMode.ONE -> binding.cameraView.takePicture()
        PhotoMode.TWO -> finish()
        PhotoMode.THREE -> binding.cameraView.startAutoFocus(binding.cameraView.width / 2f, binding.cameraView.height / 2f)
        PhotoMode.FOUR -> binding.cameraView.toggleFacing()
    }
}
