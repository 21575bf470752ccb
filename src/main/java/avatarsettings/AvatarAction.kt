package avatarsettings

import app.avatar2.AvatarViewModel

/**
 * Result hook of the avatar requests; kind 3 takes the upload's answer and reports the change.
 */
class AvatarAction(private val viewModel: AvatarViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.updateResult.value = true
    }
}
