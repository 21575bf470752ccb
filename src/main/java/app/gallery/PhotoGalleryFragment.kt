package app.gallery

import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui3.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.weltevik.managetogether.R

/**
 * A gallery's photo, full screen: ActionCallback shows the chosen photo in [binding].image and
 * keeps its place in [currentPhotoIndex].
 */
class PhotoGalleryFragment : BaseFragment<ConfigHolder>() {
    val glide: RequestManager by lazy { Glide.with(this) }
    val binding by viewBinding(PhotoGalleryBinding::bind)
    var currentPhotoIndex = 0

    override fun getLayoutId(): Int = R.layout.fragment_photo_gallery
}
