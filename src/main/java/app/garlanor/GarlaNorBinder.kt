/*
 * Wraps FragmentGarlaNorBinding.bind as a function of the root view; the fragment passes the
 * shared BINDER to its binding delegate.
 */
package app.garlanor

import android.view.View
import com.weltevik.managetogether.databinding.FragmentGarlaNorBinding

class GarlaNorBinder : Function1<View, FragmentGarlaNorBinding> {

    override fun invoke(p1: View): FragmentGarlaNorBinding {
        return FragmentGarlaNorBinding.bind(p1)
    }

    companion object {
        val BINDER = GarlaNorBinder()
    }

}
