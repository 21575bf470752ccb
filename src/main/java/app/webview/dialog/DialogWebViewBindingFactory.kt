/*
 * Binds an already inflated dialog view to DialogWebViewBinding. The shared BINDER instance is
 * what WebViewBottomSheetDialog passes to its viewBinding delegate.
 */
package app.webview.dialog

import android.view.View
import app.binding.DialogWebViewBinding

internal class DialogWebViewBindingFactory : (View) -> DialogWebViewBinding {
    override fun invoke(view: View): DialogWebViewBinding {
        return DialogWebViewBinding.bind(view)
    }

    companion object {
        val BINDER = DialogWebViewBindingFactory()
    }
}
