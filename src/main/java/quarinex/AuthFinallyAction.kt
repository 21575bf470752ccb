package quarinex

import io.reactivex.rxjava3.functions.Action

/** Runs when an auth screen's request ends; [kind] 0 (the address lookup) shows the content again. */
class AuthFinallyAction(private val state: AuthViewModel, private val kind: Int) : Action {
    override fun run() {
        state.showContent()
    }
}
