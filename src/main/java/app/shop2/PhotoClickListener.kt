/*
 * Click action for one pager page: it opens the photo viewer on the whole list at that page, with
 * the same corner radius.
 */
package app.shop2

import android.view.View
import app.ui.views.ViewUtils

class PhotoClickListener(
    private val adapter:PhotoPagerAdapter,
    private val position: Int,
    private val size: Int,
): Function1<View, Unit> {

    override fun invoke(it: View) {
        ViewUtils.openPhotoViewer(
            adapter.photoList,
            adapter.context,
            position,
            PhotoBinder(adapter, size),
        )
    }

}
