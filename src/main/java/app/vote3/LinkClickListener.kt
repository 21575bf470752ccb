/*
 * Turns a tap into a call to the adapter's onLinkClick with the portal base prefixed to path, and
 * does nothing while that callback is null.
 */
package app.vote3

import android.view.View

class LinkClickListener(
    val adapter: QuestionAdapter,
    val path: String,
    val kind: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                adapter.onLinkClick?.invoke("https://portal.example" + path)
            }
            else -> {
                adapter.onLinkClick?.invoke("https://portal.example" + path)
            }
        }
    }
}
