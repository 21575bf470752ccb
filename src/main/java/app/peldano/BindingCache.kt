package app.peldano

import androidx.viewpager.widget.ViewPager

/** Page listener of the moderation screen: the header follows the selected tab. */
class BindingCache(private val fragment: ModerationFragment) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        fragment.updateTabTitle(position)
    }
}
