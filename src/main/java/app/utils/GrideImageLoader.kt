package app.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.ui.setOnClickAction
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Loads a list row's picture with Glide, its spinner shown until the picture is in or failed. */
object GrideImageLoader {

    /** What Glide loads for [url]: the url with its spaces taken out. */
    fun getImageLoader(url: String): String = url.replace(" ", "")

    fun loadImage(glide: RequestManager, imageView: ImageView, model: Any, progress: ProgressBar) {
        glide.load(model).transform(CenterCrop()).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                progress.visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                progress.visibility = View.GONE
                imageView.isEnabled = true
                return false
            }
        }).into(imageView)
    }

    fun setClickAction(view: View, action: (View) -> Unit) = view.setOnClickAction(action)
}
