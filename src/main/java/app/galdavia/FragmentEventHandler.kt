package app.galdavia

import app.ui.DefaultConfigMode
import ui.pointshowto.PointsHowToFragment

/**
 * Load-state handlers of the points pages; kind 11: once the shared points answer is in
 * (DefaultConfigMode.FIRST), the how-to page lists its areas.
 */
class FragmentEventHandler(val fragment: PointsHowToFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value === DefaultConfigMode.FIRST) fragment.showAreas()
    }
}
