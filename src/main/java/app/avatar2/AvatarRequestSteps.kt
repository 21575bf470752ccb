package app.avatar2

import io.reactivex.rxjava3.functions.Action

/** Start of an avatar request: the progress shows. */
class AvatarSubscribeHandler(private val viewModel: AvatarViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = viewModel.showLoading()
}

/** End of an avatar request: the content shows again. */
class AvatarFinallyAction(private val viewModel: AvatarViewModel, private val kind: Int) : Action {
    override fun run() = viewModel.showContent()
}
