package app.dialog

/**
 * The buttons of the support sheet's answer dialog (LambdaDispatcher): OK (kind 0) and closing it (kind 1) both
 * leave the sheet once the message went through ([isError] false); after a failure the sheet stays for another try.
 */
class SupportMessageAction(
    private val isError: Boolean?,
    private val fragment: TechSupportFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (isError == false) fragment.dismiss()
    }
}
