package app.avatar

import app.avatar2.AvatarViewModel

/**
 * The steps of the avatar delete request (ActionDispatcher): kind 0 is the start and shows the
 * progress; kind 1 is the server's answer and reports the avatar changed on [AvatarViewModel.updateResult].
 */
class AvatarCallback(private val viewModel: AvatarViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.showLoading()
            else -> viewModel.updateResult.postValue(true)
        }
    }
}
