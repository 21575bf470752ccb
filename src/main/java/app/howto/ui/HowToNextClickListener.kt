/*
 * Each click moves the pager forward one page, or finishes the activity when the shared index,
 * kept current by HowToPageChangeListener, is already on the last image.
 */
package app.howto.ui

import android.view.View
import com.weltevik.managetogether.presentation.how_to.HowToActivity
import kotlin.jvm.internal.Ref

internal class HowToNextClickListener(
    private val activity: HowToActivity,
    private val state: Ref.IntRef,
    private val adapter: HowToPagesAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (state.element == adapter.pageImages.lastIndex) {
            activity.finish()
        } else {
            activity.binding.pager.setCurrentItem(state.element + 1, true)
        }
    }
}
