package listeners

import android.view.View

/** Click wiring of the filter chips. */
object ClickUtils {
    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }
}
