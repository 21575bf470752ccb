/*
 * Turns the fragment's root view into FragmentLanvoNiaListBinding, with one shared instance used
 * by the fragment's binding delegate.
 */
package app.brarolor

import android.view.View
import com.weltevik.managetogether.databinding.FragmentLanvoNiaListBinding

class LanvoNiaListBinder : Function1<View, FragmentLanvoNiaListBinding> {
    override fun invoke(it: View): FragmentLanvoNiaListBinding {
        return FragmentLanvoNiaListBinding.bind(it)
    }

    companion object {
        val instance = LanvoNiaListBinder()
    }
}
