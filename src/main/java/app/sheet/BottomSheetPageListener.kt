package app.sheet

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Lays the bottom sheet out again after the pager turns a page, so its behavior takes the new
 * page's scrolling child for nested scrolling.
 */
class BottomSheetPageListener(
    private val pager: ViewPager,
    private val bottomSheet: View
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        pager.post { bottomSheet.requestLayout() }
    }
}
