/*
 * Dispatches the click and observer events of the message details screen on an integer kind,
 * always acting on the owning MessageDetailsFragment and its viewModel. Kind 10 binds the whole
 * message: header, status badge, photos, co-authors and the comment list. While binding, it wires
 * new MessageActions, CommentClickHandler and ActionCallback instances onto views and the adapter,
 * so later events come back through this same dispatch. Several kinds end in reload(), while kinds
 * 11 and 13 patch like and vote state in place. Any kind without its own branch, such as 14 from
 * the alert in kind 12, dismisses a dialog and reloads.
 */
package app.rx.tasks

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapter.delegates.coAuthorsAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as ItemAdapter
import app.comments.ui.CommentAdapter
import app.comments.ui.PhotoAdapter
import app.comments.ui.PhotoAdapter2
import app.dialogs.showAlert
import app.dialogs.showDialog
import app.photos.PhotoClickAction
import app.screens.TextScreen
import app.ui.loadRoundedPhoto
import app.ui.setOnClickAction
import app.utils.setGone
import app.utils.setVisibility
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.Comment
import com.weltevik.managetogether.core.models.CommentWrapper
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.PersonalCardUser
import com.weltevik.managetogether.core.models.ReportCoAuthors

/** Click and observer actions of the message details screen, chosen by [kind]. */
class MessageActions(
    private val owner: MessageDetailsFragment,
    private val kind: Int
) : (Any?) -> Unit, (List<String>, Int) -> Unit {
    /**
     * p1 is cast to the type each kind expects, and a wrong type throws ClassCastException; kinds
     * 0, 2, 3, 6, 8, 9 and 10 only assert the type and never read p1.
     */
    override fun invoke(p1: Any?) {
        with(owner) {
            when (kind) {
                0 -> { p1 as View
                    // Opens a TextScreen whose address is a fixed base followed by the message's
                    // number.
                    viewModel.router.navigateTo(
                        TextScreen("https://portal.example/messages/reports/" + viewModel.messageWrapper.comment.number)
                    )
                }
                // Closes the dialog it was given, then reloads; the alert of kind 12 uses this as
                // its dismiss action.
                1 -> { p1 as DialogFragment
                    p1.dismiss()
                    reload()
                }
                2 -> { p1 as View
                    reload()
                }
                3 -> { p1 as View
                    // Index of the last RATING comment: with types [TEXT, QUALITY, RATING] it is
                    // 2, and the comment at index 1 supplies the previous rating, which is null
                    // when the rating comment is first. This kind is reached from the minus
                    // button, which kind 10 shows only when a RATING comment exists.
                    val rating = viewModel.messageWrapper.comments.indexOfLast { it.comment.type == "RATING" }

                    viewModel.showRateDialog(
                        viewModel.messageWrapper.comments[rating],
                        (viewModel.messageWrapper.comments.getOrNull(rating - 1))?.comment?.rating,
                        childFragmentManager
                    )
                }
                // Shows a dialog with the user's message; the extra label is passed only when
                // hasCard is true, so a null user gives a null message and no label, and its
                // clicks go to CommentClickHandler kind 2.
                4 -> { p1 as PersonalCardUser?
                    showDialog(
                        getString(R.string.loading),
                        p1?.message,
                        if (p1?.hasCard == true) getString(R.string.my_card) else null,
                        CommentClickHandler(owner, 2)
                    )
                }
                // Redraws only the row at the given adapter position instead of the whole list.
                5 -> { val pos = p1 as Int
                    messageCommentsAdapter.notifyItemChanged(pos)
                }
                6 -> { p1 as View
                    viewModel.router.exit()
                }
                7 -> { val pos = p1 as Int
                    markCommentAsRead(pos)
                }
                // Kinds 8 and 9 both apply the status bar style that kind 10 uses when photos are
                // shown, ignoring the Int.
                8 -> { p1 as Int
                    applyStatusBarStyle(true)
                }
                9 -> {
                    p1 as Int
                    applyStatusBarStyle(true)
                }
                // Binds from viewModel.messageWrapper rather than from p1, so it reflects the view
                // model's current state.
                10 -> { p1 as MessageWrapper
                    val message = viewModel.messageWrapper.comment
                    // The photo container stays visible unless the text attribute equals one of
                    // the two fixed status strings; a null attrs or text counts as different, so
                    // the container is shown.
                    binding.imageContainer.setVisibility(message.attrs?.text?.value
                        != "Сообщение на модерации"
                            && message.attrs?.text?.value
                        != "Сообщение отклонено",
                        isInvisible = false
                    )
                    // The author gets no vote checkbox and no click action on it; others see it
                    // only when they can vote or have already voted.
                    if (viewModel.messageWrapper.comment.authorId == viewModel.currentUser.id) {
                        binding.statusCheckbox.setVisibility(false, isInvisible = false)
                    } else {
                        binding.statusCheckbox.setVisibility(message.canVote || message.isVoted,
                            isInvisible = false
                        )
                        // isChecked and the reply button are synced only while the box is shown.
                        if (binding.statusCheckbox.isVisible) {
                            binding.statusCheckbox.isChecked = message.isVoted
                            updateReplyButton()
                        }
                        binding.statusCheckbox.setOnClickAction(CommentClickListener(message, owner))
                    }
                    // Plus is shown when any comment has type QUALITY and minus when any has type
                    // RATING; their clicks, set further down, go to kinds 2 and 3.
                    val isPlus = viewModel.messageWrapper.comments.any { it.comment.type == "QUALITY" }
                    binding.plusButton.setVisibility(isPlus, isInvisible = false)
                    val isMinus = viewModel.messageWrapper.comments.any { it.comment.type == "RATING" }
                    binding.minusButton.setVisibility(isMinus, isInvisible = false)
                    val n = binding.answerInteractionStatus
                    // A null number formats as an empty string rather than the text null.
                    n.text = String.format(getString(R.string.getmessage_user), message.number ?: "")
                    if (message.statusName != null) {
                        binding.answerInteraction.text = message.statusName
                        // The parsed color replaces the badge background's pixels (SRC mode), and
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse; without a color the bordered oval drawable is set instead.
                        if (message.statusColor != null) {
                            binding.answerInteraction.background.setColorFilter(
                                Color.parseColor(
                                    message.statusColor
                                ), PorterDuff.Mode.SRC)
                        } else {
                            binding.answerInteraction.background = ContextCompat
                                .getDrawable(requireContext(), R.drawable.background_oval_bordered)
                        }
                        binding.answerInteraction.setVisibility(true, isInvisible = false)
                    } else {
                        binding.answerInteraction.setVisibility(false, isInvisible = false)
                    }
                    val res = requireContext()
                    // Builds a drawable name from typeId, so typeId 3 looks up drawable/ic_3;
                    // getIdentifier returns 0 when no such drawable exists, and 0 as the left
                    // drawable leaves the text without an icon.
                    val answerState = res.resources.getIdentifier(
                        "drawable/ic_${message.typeId}",
                        null, res.packageName
                    )
                    binding.typeOfInteraction.setCompoundDrawablesWithIntrinsicBounds(answerState,
                        0, 0, 0
                    )
                    binding.typeOfInteraction.text = String.format(requireContext().getString(R.string.interaction_info),
                        message.typeName,
                        message.date)
                    // Uses the full address first, then the object name; when both are missing,
                    // the empty string hides the row.
                    val addressLine = message.attrs?.address?.fullAddress
                        ?: message.attrs?.objectInfo?.name ?: ""
                    binding.objectInfo.setVisibility(addressLine.isNotEmpty(), isInvisible = false)
                    binding.objectInfo.text = addressLine
                    val attachedImages = message.attrs?.photo?.urls ?: emptyList()
                    viewModel.hasPhotos = attachedImages.isNotEmpty()
                    if (attachedImages.isNotEmpty()) {
                        loadRoundedPhoto(attachedImages.first(), true, false)
                        PhotoAdapter2(requireContext(), glide, attachedImages, true).listener =
                            PhotoClickAction(owner, message, 1)
                        val adapter = PhotoAdapter(glide, attachedImages, CommentClickListener(owner, message))
                        binding.imagePager.adapter = adapter
                        // attachToRecyclerView throws IllegalStateException when the pager already
                        // has an OnFlingListener, so on a rebind the earlier snap behaviour stays
                        // and the new, unattached helper is only handed to the indicator.
                        val photoSnapHelper = PagerSnapHelper().apply {
                            if (binding.imagePager.onFlingListener == null) {
                                attachToRecyclerView(binding.imagePager)
                            }
                        }
                        binding.imageIndicator.attachToRecyclerView(binding.imagePager, photoSnapHelper)
                        adapter.registerAdapterDataObserver(binding.imageIndicator.adapterDataObserver)
                        // A single photo hides the indicator; one url gives none, while three urls
                        // show it.
                        binding.imageIndicator.setVisibility(attachedImages.size != 1, isInvisible = false)
                        binding.imagePager.setVisibility(true, isInvisible = false)
                        applyStatusBarStyle(true)
                    } else {
                        // Without photos, both the pager and the indicator are hidden and the
                        // status bar gets its non-photo style.
                        binding.imagePager.setVisibility(false, isInvisible = false)
                        binding.imageIndicator.setGone(true)
                        applyStatusBarStyle(false)
                    }
                    binding.plusButton.setOnClickAction(MessageActions(owner, 2))
                    binding.minusButton.setOnClickAction(MessageActions(owner, 3))
                    if (!message.coAuthors.isNullOrEmpty()) {
                        val authors = message.coAuthors
                        // Co-authors beyond the first five, so 7 authors give 2; this count goes
                        // to the delegate together with ActionTask kind 0.
                        val toMany = authors.size - 5
                        val toSee = ActionTask(0, authors, owner)
                        val coAuthorsAdapter = ItemAdapter(
                            coAuthorsAdapterDelegate(true, toMany, toSee)).apply {
                            binding.coAuthorsList.run {
                                layoutManager = LinearLayoutManager(context,
                                    LinearLayoutManager.HORIZONTAL, false)
                                adapter = this@apply
                            }
                        }
                        // At most five co-authors, then a "more" item
                        val shortAuthors = ArrayList<Any>()
                        // With 7 authors the list holds authors 0 to 4 and one ReportCoAuthors
                        // placeholder; with 3 authors it holds just those three.
                        for (i in 0 until authors.size) {
                            if (i == 5) {
                                shortAuthors.add(ReportCoAuthors())
                                break
                            }
                            shortAuthors.add(authors[i])
                        }
                        coAuthorsAdapter.setItems(shortAuthors)
                        binding.coAuthorsList.setVisibility(true, isInvisible = false)
                    }
                    val comments = viewModel.messageWrapper.comments
                    val commentsWithMeta = comments.toMutableList().apply {
                        // The message itself is copied in as item 0, so adapter position n maps to
                        // messageWrapper.comments[n - 1], and kind 11 indexes adapter.comments by
                        // the same positions.
                        add(0, CommentWrapper(Comment.copy(viewModel.messageWrapper.comment)))
                    }
                    if (commentsWithMeta.isEmpty()) {
                        binding.commentsList.setVisibility(false, isInvisible = false)
                    } else {
                        binding.commentsList.setVisibility(true, isInvisible = false)
                        // A new adapter is created on every bind and replaces
                        // messageCommentsAdapter, which kinds 5 and 11 later read.
                        messageCommentsAdapter = CommentAdapter(requireContext(), commentsWithMeta, glide, childFragmentManager)
                        binding.commentsList.run {
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                                false)
                            adapter = messageCommentsAdapter
                        }
                        messageCommentsAdapter.apply {
                            // The reply listener runs ActionCallback target 0, the vote listeners
                            // run CommentClickHandler kinds 0 and 1, and the photo and expand
                            // listeners run MessageActions kinds 4 and 5. MessageActions
                            // implements two function types, so which invoke runs depends on each
                            // listener's declared type.
                            onReplyListener = ActionCallback(owner, 0)
                            onVoteUpListener = CommentClickHandler(owner, 0)
                            onVoteDownListener = CommentClickHandler(owner, 1)
                            onPhotoListener = MessageActions(owner, 4)
                            onExpandListener = MessageActions(owner, 5)
                        }
                        // A pending messageId is marked read once and cleared, so later rebinds
                        // don't mark it again.
                        messageId?.let {
                            markCommentAsRead(it)
                            messageId = null
                        }
                    }
                }
                // A like went through (likeLiveData): the first value says whether to toggle; the
                // second is the adapter position whose like flips, its count following.
                11 -> { val pair = p1 as Pair<*, *>
                    if (pair.first as Boolean) {
                        val adapter = messageCommentsAdapter
                        // Number.toInt accepts any boxed numeric type, not only Int.
                        val pos = (pair.second as Number).toInt()
                        adapter.comments[pos].setLikedAndAdjustCount(!adapter.comments[pos].isLiked)
                        adapter.notifyItemChanged(pos)
                    }
                }
                // Both buttons end in dismiss and reload: confirm uses kind 14, which has no
                // branch and falls into else, and dismiss uses kind 1. pair.first is not read.
                12 -> { val pair = p1 as Pair<*, *>
                    showAlert(
                        message = pair.second as String,
                        onConfirm = MessageActions(owner, 14),
                        onDismiss = MessageActions(owner, 1)
                    )
                }
                // ratingType 0 unchecks the box and decrements votesCount, and 1 checks it and
                // increments, so 7 votes become 6 or 8. Other values, or isChanged false, only
                // show the box.
                13 -> { val pair = p1 as Pair<*, *>
                    val isChanged = pair.first as Boolean
                    val ratingType = (pair.second as Number).toInt()
                    binding.statusCheckbox.setVisibility(true, isInvisible = false)
                    if (isChanged) {
                        if (ratingType == 0) {
                            binding.statusCheckbox.isChecked = false
                            val comment = viewModel.messageWrapper.comment
                            comment.votesCount = comment.votesCount - 1
                            // After an unvote, the companion-level updatedMessage keeps this
                            // wrapper; after a vote it is set back to null.
                            MessageDetailsFragment.updatedMessage = viewModel.messageWrapper
                        } else if (ratingType == 1) {
                            binding.statusCheckbox.isChecked = true
                            val comment = viewModel.messageWrapper.comment
                            comment.votesCount = comment.votesCount + 1
                            MessageDetailsFragment.updatedMessage = null
                        }
                        updateReplyButton()
                    }
                }
                else -> { p1 as AppCompatDialogFragment
                    // Kind 14 and any other unmatched kind land here: p1 must be an
                    // AppCompatDialogFragment, which is dismissed before the reload.
                    p1.dismiss()
                    reload()
                }
            }
        }
    }

    /**
     * A comment's photo list tapped at [index] (CommentAdapter's photo and expand listeners, kinds
     * 4 and 5): shows the photos full screen from that one.
     */
    override fun invoke(photos: List<String>, index: Int) {
        owner.openPhotos(photos, index)
    }
}
