/*
 * Keeps the shared page index in step with the pager and relabels the button, showing the got-it
 * text on the last page and next elsewhere. HowToNextClickListener reads the same index to choose
 * its action.
 */
package app.howto.ui

import androidx.viewpager2.widget.ViewPager2
import com.weltevik.managetogether.R
import com.weltevik.managetogether.presentation.how_to.HowToActivity
import kotlin.jvm.internal.Ref

internal class HowToPageChangeListener(
    private val activity: HowToActivity,
    private val state: Ref.IntRef,
    private val adapter: HowToPagesAdapter
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        state.element = position
        activity.binding.nextButton.text = activity.getString(
            if (position == adapter.pageImages.lastIndex) {
                R.string.got_it
            } else {
                R.string.next
            }
        )
    }
}
