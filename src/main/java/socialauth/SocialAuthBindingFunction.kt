/*
 * Adapts FragmentSocialAuthBinding.bind to a (View) -> binding function, with one shared instance
 * in the companion for viewBinding.
 */
package socialauth

import android.view.View
import com.weltevik.managetogether.databinding.FragmentSocialAuthBinding

class SocialAuthBindingFunction : (View) -> FragmentSocialAuthBinding {
    override fun invoke(view: View): FragmentSocialAuthBinding {
        return FragmentSocialAuthBinding.bind(view)
    }
    companion object {
        val bindingFunction: SocialAuthBindingFunction = SocialAuthBindingFunction()
    }

}
