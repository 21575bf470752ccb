package socialauth

import android.view.View

// Kind 0 handles the back button click, any other kind receives the current page URL.
class SocialAuthAction(
    private val kind: Int,
    private val fragment: SocialAuthFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The view argument is unused; the cast still fails fast if the callback is wired
                // to a non-View source.
                val view = p1 as View
                fragment.viewModel.router.exit()
            }
            else -> {
                // The cast throws ClassCastException if the observed value is not a String; only
                // the stored URL changes, nothing is reloaded.
                val url = p1 as String
                fragment.currentUrl = url
            }
        }
    }
}
