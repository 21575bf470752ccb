package com.weltevik.managetogether.presentation.common.photo

import androidx.lifecycle.ViewModel

/** Keeps the camera screen's last chosen control across configuration changes. */
class PhotoViewModel : ViewModel() {
    var photoMode: PhotoMode? = null
}
