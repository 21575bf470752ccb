package app.status

import app.ui.BaseFragment
import app.ui.ConfigHolder

/**
 * A page of the places map's pager (GalleryPagerAdapter kind 2), one per filter tab; it has no
 * layout of its own. Its requests' progress and failures are shown by ViewStateObserver (kind 22).
 */
class StatusFragment : BaseFragment<ConfigHolder>() {
    override fun getLayoutId(): Int = -1
}
