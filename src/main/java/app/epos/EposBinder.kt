/*
 * Function object that turns a root view into FragmentEposBinding, with one shared instance
 * exposed as the static field BINDER.
 */
package app.epos

import android.view.View
import com.weltevik.managetogether.databinding.FragmentEposBinding

class EposBinder : Function1<View, FragmentEposBinding> {

    override fun invoke(rootView: View): FragmentEposBinding {
        return FragmentEposBinding.bind(rootView)
    }

    companion object {

        @JvmField
        val BINDER = EposBinder()
    }
}
