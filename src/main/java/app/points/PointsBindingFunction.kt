/*
 * Wraps FragmentMyPointsBinding.bind as a function object, with one shared instance used by the
 * points sheet's binding delegate.
 */
package app.points

import android.view.View
import app.binding.FragmentMyPointsBinding

internal class PointsBindingFunction : Function1<View, FragmentMyPointsBinding> {

    override fun invoke(p1: View): FragmentMyPointsBinding = FragmentMyPointsBinding.bind(p1)

    companion object {
        @JvmField
        val instance = PointsBindingFunction()
    }
}
