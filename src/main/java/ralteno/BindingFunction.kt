/*
 * Wraps ReDialogRalteNoBinding.bind as a function object, and the shared INSTANCE can be passed
 * wherever a View-to-binding function is expected.
 */
package ralteno

import android.view.View
import com.weltevik.managetogether.databinding.ReDialogRalteNoBinding

class BindingFunction : (View) -> ReDialogRalteNoBinding {
    override fun invoke(p0: View): ReDialogRalteNoBinding {
        return ReDialogRalteNoBinding.bind(p0)
    }
    companion object { @JvmField val INSTANCE: BindingFunction = BindingFunction() }
}
