/*
 * Binds an already inflated view to ReDialogRalteNoBinding as a plain function object; the
 * companion keeps one shared instance to pass around.
 */
package ralteno

import android.view.View
import com.weltevik.managetogether.databinding.ReDialogRalteNoBinding

class WalletBindingFunction : (View) -> ReDialogRalteNoBinding {

    companion object {
        val bindingFunction = WalletBindingFunction()
    }

    override fun invoke(p1: View): ReDialogRalteNoBinding {
        return ReDialogRalteNoBinding.bind(p1)
    }
}
