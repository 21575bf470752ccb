/*
 * Wraps DialogMessageSearchBinding.bind so it can be passed as a (View) -> binding function; the
 * companion holds one shared instance used by the search sheet's viewBinding delegate.
 */
package app.ui2

import android.view.View

import com.weltevik.managetogether.databinding.DialogMessageSearchBinding

import kotlin.jvm.internal.FunctionReferenceImpl

class BindingFactory(owner: Class<*>, name: String, signature: String) :
    (View) -> DialogMessageSearchBinding {
    override fun invoke(p0: View) = DialogMessageSearchBinding.bind(p0)

    companion object {
        val BIND_FUNCTION = BindingFactory(DialogMessageSearchBinding::class.java,
            "bind", "bind(Landroid/view/View;)Lcom/weltevik/managetogether/databinding/DialogMessageSearchBinding;")
    }
}
