package app.rx.tasks

import android.view.View
import com.weltevik.managetogether.core.models.Comment

/**
 * The report's own controls on the details screen. Made as (message, owner) it is the follow
 * checkbox: it follows the report, or stops following it, as the box now shows (its answer sets
 * the box and the followers' count), and updates the reply button. Made as
 * (owner, message) it is the photo pager's tap: it opens the report's photos from the tapped one.
 */
class CommentClickListener private constructor(
    private val owner: MessageDetailsFragment,
    private val message: Comment,
    private val kind: Int
) : (Any?) -> Any? {

    constructor(message: Comment, owner: MessageDetailsFragment) : this(owner, message, 0)

    constructor(owner: MessageDetailsFragment, message: Comment) : this(owner, message, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as View
                val viewModel = owner.viewModel
                val messageId = message.comment_id.toIntOrNull() ?: return Unit
                viewModel.runIfConnected(
                    viewModel.context,
                    SubscriptionAction(viewModel, messageId, if (owner.binding.statusCheckbox.isChecked) 1 else 0, 0)
                )
                owner.updateReplyButton()
            }
            else -> owner.openPhotos(message.attrs?.photo?.urls ?: emptyList(), p1 as Int)
        }
        return Unit
    }
}
