package app.telraro

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.lanvonia.MapPlacesViewModel
import app.ui.PhotoLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** The photo of the loaded eco action (its avatar link), null before one is loaded. */
val MapPlacesViewModel.imageUrl: String?
    get() = ecoAction?.avatarLink

/** Loads [url] into [imageView] for [fragment], centre-cropped with [cornerRadius] px corners. */
fun PhotoLoader.updateImage(fragment: Fragment, url: String, imageView: ImageView, cornerRadius: Float) {
    Glide.with(fragment)
        .load(url)
        .transform(CenterCrop(), RoundedCorners(cornerRadius.toInt().coerceAtLeast(1)))
        .into(imageView)
}

/** The count, or [placeholder] text while there is none. */
fun Int?.orDefault(placeholder: String): Any = this ?: placeholder

/** The count, or [default] when there is none. */
fun Int?.orDefault(default: Int): Int = this ?: default
