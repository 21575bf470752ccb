/*
 * Kind 0 supplies Koin parameters holding the "state" argument, or "" when it is absent. Any other
 * kind calls openDigitalAccount on the host activity.
 */
package app.list

import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import org.koin.core.parameter.parametersOf

class MessageFragmentSupplier(private val fragment: MessageListFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> parametersOf(fragment.arguments?.getString("state") ?: "")
        else -> {
            (fragment.activity as IntroContainerActivity).openDigitalAccount()
            Unit
        }
    }
}
