package app.blockreason

import android.view.View

/**
 * Click actions of [BlockReasonFragment]: [action] 0 and 1 go back,
 * any other value sends the entered reason.
 */
class ReasonClickListener(
    private val fragment: BlockReasonFragment,
    private val action: Int
) : (View) -> Unit {

    /**
     * Actions 0 and 1 are wired to the back button and the rules link; both navigate back, so the
     * rules link opens nothing of its own.
     */
    override fun invoke(view: View) {
        when (action) {
            0 -> fragment.navigator().back()
            1 -> fragment.navigator().back()
            else -> fragment.viewModel.changeBlockStatus(
                fragment.userId,
                fragment.binding.editTextCommentary.text.toString(),
                fragment.currentStatus
            )
        }
    }
}
