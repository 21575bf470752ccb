/*
 * Binds one photo path to an ImageView for the photo viewer: it builds the request with its token
 * header and lets Glide load it with corners rounded by radius.
 */
package app.shop2

import android.widget.ImageView
import auth.AuthHeader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class PhotoBinder(val adapter: PhotoPagerAdapter, val radius:Int): Function2<ImageView, Any, Unit> {

    override fun invoke(view: ImageView, photoUrl: Any) {
        // Every space in the joined address is dropped, so a path "/p/a b.jpg" is requested as
        // "/p/ab.jpg" after the host.
        val fullUrl = "https://portal.example$photoUrl".replace(" ", "")
        val glideUrl = GlideUrl(
            fullUrl,
            LazyHeaders.Builder()
                .addHeader(
                    "X-App-Token",
                    AuthHeader.build(Charsets.UTF_8)
                )
                .build()
        )
        Glide.with(adapter.context)
            .load(glideUrl)
            .apply(RequestOptions().transform(RoundedCorners(radius)))
            .into(view)
    }

}
