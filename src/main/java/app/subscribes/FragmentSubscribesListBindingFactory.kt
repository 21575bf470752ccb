/*
 * Wraps the generated binding's bind call as a plain function, so the viewBinding delegate can
 * take it.
 */
package app.subscribes

import android.view.View
import com.weltevik.managetogether.databinding.FragmentSubscribesListBinding

object FragmentSubscribesListBindingFactory : (View) -> FragmentSubscribesListBinding {
    override fun invoke(p1: View): FragmentSubscribesListBinding {
        return FragmentSubscribesListBinding.bind(p1)
    }

}
