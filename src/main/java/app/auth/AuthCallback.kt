package app.auth

import app.ui.AlternateConfigMode

/**
 * The session check's hooks (ActionDispatcher 19): kind 2, on subscribe, shows the loading state;
 * kind 3 posts the server's answer to [repository]'s liveData.
 */
class AuthCallback(private val repository: AuthRepository, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> repository.liveData.value = AlternateConfigMode
            else -> repository.liveData.value = value
        }
    }
}
