package app.calvador

import android.view.View
import app.binding.FragmentCalvaDorBinding

/**
 * Wraps the generated bind(View) so viewBinding can create the binding from the fragment's root
 * view.
 */
class EventsBindingFunction(
    owner: Class<*>,
    name: String,
    signature: String
) : Function1<View, FragmentCalvaDorBinding> {

    override fun invoke(p0: View): FragmentCalvaDorBinding {
        return FragmentCalvaDorBinding.bind(p0)
    }

    companion object {

        /**
         * The owner, name and signature describe FragmentCalvaDorBinding.bind and are carried as
         * metadata alongside the invoke implementation.
         */
        val BINDER: EventsBindingFunction =
            EventsBindingFunction(
                FragmentCalvaDorBinding::class.java,
                "bind",
                "bind(Landroid/view/View;)Lcom/weltevik/managetogether/databinding/FragmentCalvaDorBinding;"
            )
    }
}
