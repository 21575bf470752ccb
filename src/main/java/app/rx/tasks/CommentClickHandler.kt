package app.rx.tasks

import android.os.Bundle
import app.messages.MessageDisproveFragment
import app.screens.DetailScreen
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The message details screen's buttons without an argument: kind 0 (an answer's vote up) approves
 * the answer, kind 1 (its vote down) opens the disprove form for the report, kind 2 (the personal
 * card dialog's card button) opens the user's digital account card.
 */
class CommentClickHandler(private val owner: MessageDetailsFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val viewModel = owner.viewModel
        when (kind) {
            0 -> {
                val message = viewModel.message
                // The answer carrying the approve/disprove actions; an empty id is sent without one.
                val answer = message.comments.firstOrNull { it.comment.commentActions == "APPROVE,DISPROVE" }
                viewModel.runIfConnected(
                    viewModel.context,
                    SubscribeAction(
                        viewModel,
                        viewModel.preferences.userId.toString().toRequestBody(MultipartBody.FORM),
                        message.comment.comment_id.toRequestBody(MultipartBody.FORM),
                        (answer?.comment?.comment_id ?: "").toRequestBody(MultipartBody.FORM),
                        "{}".toRequestBody(MultipartBody.FORM),
                        0
                    )
                )
            }
            1 -> MessageDisproveFragment().apply {
                arguments = Bundle().apply { putSerializable("message_data", viewModel.message) }
            }.show(owner.childFragmentManager, "MessageDisproveFragment")
            else -> viewModel.router.navigateTo(DetailScreen(null, 0))
        }
        return Unit
    }
}
