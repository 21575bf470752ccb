package profile

import io.reactivex.rxjava3.functions.Action

/** Finally hook of the profile's requests: shows the content again. */
class ProfileFinishAction(private val viewModel: ProfileViewModel, private val kind: Int) : Action {
    override fun run() {
        viewModel.showContent()
    }
}
