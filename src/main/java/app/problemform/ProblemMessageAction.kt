/*
 * Handles a press on a problem message dialog. When the dialog reports success, the hosting
 * SendProblemActivity is finished and a ProblemSentEvent is passed to its cache.
 */
package app.problemform

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.weltevik.managetogether.core.models.ProblemMessageDialog
import com.weltevik.managetogether.presentation.problem.SendProblemActivity
import common.ProblemSentEvent

class ProblemMessageAction(
    private val dialog: ProblemMessageDialog,
    private val fragment: Fragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(dialogFragment: Any?) {
        when (mode) {
            // Mode 0 dismisses the dialog before checking success; the argument must be an
            // AppCompatDialogFragment, or the cast throws.
            0 -> {
                (dialogFragment as AppCompatDialogFragment).dismiss()
                if (dialog.isSuccess) {
                    // fragment.activity must be a SendProblemActivity. finish() only schedules
                    // closing, so the cache is still reachable on the next line.
                    val requestFactory = fragment.activity as SendProblemActivity
                    requestFactory.finish()
                    requestFactory.lazyHolder.value.cache
                        .onNext(ProblemSentEvent(null))
                }
            }

            else -> {
                // Other modes only cast the argument, so anything but a DialogFragment throws
                // ClassCastException before the success check.
                dialogFragment as DialogFragment
                if (dialog.isSuccess) {
                    val requestFactory = fragment.activity as SendProblemActivity
                    requestFactory.finish()
                    requestFactory.lazyHolder.value.cache
                        .onNext(ProblemSentEvent(null))
                }
            }
        }
    }
}
