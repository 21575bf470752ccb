package profile

/**
 * Hooks of the profile's avatar upload: kind 3 runs on subscribe and shows loading, kind 4 takes
 * the server's answer.
 */
class ProfileAction(private val viewModel: ProfileViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> viewModel.showLoading()
            else -> viewModel.avatarUpdated.value = true
        }
    }
}
