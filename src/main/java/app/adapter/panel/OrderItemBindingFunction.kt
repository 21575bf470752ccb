/*
 * Wraps FragmentOrderItemBinding.bind as a View-to-binding function, reachable only through the
 * single companion instance, since the constructor is private.
 */
package app.adapter.panel

import android.view.View
import com.weltevik.managetogether.databinding.FragmentOrderItemBinding

class OrderItemBindingFunction private constructor() :
    Function1<View, FragmentOrderItemBinding> {
    override fun invoke(p1: View): FragmentOrderItemBinding {
        return FragmentOrderItemBinding.bind(p1)
    }

    companion object {
        val instance = OrderItemBindingFunction()
    }
}
