package app.vote2

import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout

/**
 * Lets every tab of [tabLayout] take the width of its own text instead of an equal share.
 */
fun setTabLayoutWidth(tabLayout: TabLayout) {
    val strip = tabLayout.getChildAt(0) as? ViewGroup ?: return
    for (i in 0 until strip.childCount) {
        val tabView = strip.getChildAt(i)
        val params = tabView.layoutParams as LinearLayout.LayoutParams
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT
        params.weight = 0f
        tabView.layoutParams = params
    }
}
