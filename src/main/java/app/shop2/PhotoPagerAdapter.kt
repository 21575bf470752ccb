/*
 * Shows a list of photo paths as ViewPager pages. Each page is inflated from a layout and loaded
 * through Glide with an X-App-Token header. It also gets a PhotoClickListener that opens the
 * viewer at its position. The inflated layout is also the key handed back to the pager.
 */
package app.shop2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.ui.PhotoLoader
import auth.AuthHeader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.weltevik.managetogether.R

class PhotoPagerAdapter(
    val context: Context,
    val photoList: List<String>
): PagerAdapter() {
    override fun getCount(): Int {
        return photoList.size
    }

    /**
     * The key returned by instantiateItem is the page layout itself, so a view matches only its
     * own key.
     */
    override fun isViewFromObject(view: View, objecto: Any): Boolean {
        return view == objecto
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(
            R.layout.view_photo_pager, container, false
        ) as ViewGroup
        val imgView: ImageView = layout.findViewById(R.id.stripePhoto)
        // This dimension is the corner radius here and, through PhotoClickListener, the radius
        // PhotoBinder uses in the viewer.
        val size = context.resources.getDimensionPixelSize(R.dimen.photo_preview_size)
        val photoUrl = "https://portal.example${photoList[position]}".replace(" ", "")
        val glideUrl = GlideUrl(
            photoUrl,
            LazyHeaders.Builder()
                .addHeader("X-App-Token", AuthHeader.build(Charsets.UTF_8))
                .build()
        )
        // FitCenter runs before RoundedCorners, so the corners are cut on the fitted image.
        Glide.with(context)
            .load(glideUrl)
            .apply(
                RequestOptions().transforms(
                FitCenter(), RoundedCorners(size)
            ))
            .into(imgView)
        PhotoLoader.setOnClickAction(imgView, PhotoClickListener(this, position,size))
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, objecto: Any) {
        container.removeView(objecto as View)
    }
}
