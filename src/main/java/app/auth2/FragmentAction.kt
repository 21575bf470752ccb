package app.auth2

import org.koin.core.parameter.parametersOf
import com.weltevik.managetogether.presentation.auth.LogInActivity

// 0 supplies the view model parameters, any other id closes the login screen
class FragmentAction(val fragment: SocialAuthFragment, val id: Int): () -> Any {


    /**
     * Id 0 passes the "screen" argument, possibly null, as view model parameters; any other id
     * casts the callback to LogInActivity and finishes it, failing if the host is another
     * activity.
     */
    override fun invoke(): Any {
        return when(id) {
            0 -> {
                parametersOf(fragment.arguments?.getString("screen"))
            }
            else -> {
                (fragment.callback as LogInActivity).finish()
            }
        }
    }
}
