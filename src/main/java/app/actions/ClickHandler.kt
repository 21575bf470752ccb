package app.actions

import android.view.View
import androidx.fragment.app.FragmentManager
import app.shop3.ItemSelectCallback
import app.shop3.ShopFragment

/**
 * A click action that needs only the clicked view ([kind] names the call site; 3 is the shop catalogue's filter button): opens
 * the filter sheet of the catalogue the button is on (ItemSelectCallback 4).
 */
class ClickHandler(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        ItemSelectCallback(FragmentManager.findFragment<ShopFragment>(view), 4).invoke(view)
    }
}
