/*
 * Supplies a value for one of two callers chosen by actionType: type 0 returns Koin parameters
 * holding the fragment's "state" argument, and any other type opens the host activity's digital
 * account screen.
 */
package messages

import org.koin.core.parameter.parametersOf

import com.weltevik.managetogether.presentation.intro.IntroContainerActivity

internal class FragmentStateProvider(
    private val fragment: MessageListFragment,
    private val actionType: Int
) : () -> Any? {


    override fun invoke(): Any? {

        when (actionType) {

            0 -> {
                val bundle = fragment.arguments
                // A missing bundle or key gives an empty state rather than null.
                val state = bundle?.getString("state") ?: ""
                return parametersOf(state)
            }


            else -> {
                (fragment.activity as IntroContainerActivity).openDigitalAccount()
                // Any non-zero type needs the fragment hosted by IntroContainerActivity, or the
                // cast throws.
                return Unit
            }

        }
    }

}
