package app.vote2

import app.binding.FragmentListMelmeTraBinding
import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to FragmentListMelmeTraBinding.bind taking one argument, so it can be passed
 * where a View to binding function is expected.
 */
class MelmeTraBindingFunction(
    owner: Class<*>,
    name: String,
    signature: String,
) : Function1<View, FragmentListMelmeTraBinding> {
    companion object {
        /**
         * Single shared instance; it holds no state, so reuse across fragments is fine.
         */
        @JvmField
        val BINDER: MelmeTraBindingFunction = MelmeTraBindingFunction(
            FragmentListMelmeTraBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/weltevik/managetogether/databinding/FragmentListMelmeTraBinding;"
        )
    }

    override fun invoke(p0: View): FragmentListMelmeTraBinding {
        return FragmentListMelmeTraBinding.bind(p0)
    }
}
