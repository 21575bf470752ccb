/*
 * Click function: kind 0 calls the adapter's vote-up callback, any other kind vote-down; null
 * callbacks do nothing.
 */
package app.comments.ui

import android.view.View

class ButtonClickHandler(
        private val host: CommentAdapter,
        private val kind: Int
    ) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> host.onVoteUpListener?.invoke()
            else -> host.onVoteDownListener?.invoke()
        }
    }
}
