/*
 * Shares one lambda that binds an inflated view to FragmentSocialAuthBinding, for use wherever a
 * binding factory is expected.
 */
package app.auth2

import android.view.View
import com.weltevik.managetogether.databinding.FragmentSocialAuthBinding

class BindingFunction {

    companion object {
        @JvmStatic
        val BINDER: (View) -> FragmentSocialAuthBinding = { view ->
            FragmentSocialAuthBinding.bind(view)
        }
    }
}
