package app.dialog

/**
 * The buttons of the dialog with the support service's answer (LambdaDispatcher kind 3): [kind] 0
 * is OK, 1 the dialog cancelled. After an accepted request ([status] true) both close the support
 * sheet; after a refused or failed one the sheet stays open for another try.
 */
class SupportMessageAction(val status: Boolean?, val fragment: TechSupportFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (status == true) fragment.dismiss()
    }
}
