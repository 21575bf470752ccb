package app.belvatix

import com.weltevik.managetogether.core.models.BasicResponse

/**
 * The menu request's steps (ComponentSupplier 9): kind 1 on subscribe shows the progress, kind 2
 * hands the loaded menu to the view model's menuData.
 */
class GaldaviaDialogListener(private val viewModel: BelvaTixViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> viewModel.progressVisible.value = true
            else -> viewModel.menuData.value = (value as BasicResponse<*, *>).data
        }
    }
}
