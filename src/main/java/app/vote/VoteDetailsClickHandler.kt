/*
 * Handles clicks on the vote details screen, with the click type fixed when the handler is
 * created. invoke branches on that type: types 0 and 1 leave the screen through the router, and
 * type 2 uses the fragment's current vote card and login state to either submit answers or show a
 * dialog. Any other type opens the passed string as a URL with a view intent.
 */
package app.vote

import android.content.Intent
import android.net.Uri
import app.callbacks.CallbackAction
import app.messages2.ActionTask
import app.repository.SessionStorage
import app.ui3.showMessageDialog
import com.weltevik.managetogether.core.models.VoteQuestionStat
import com.weltevik.managetogether.core.models.VoteRequest

class VoteDetailsClickHandler(
    private val fragment: VoteDetailsFragment,
    private val clickType: Int
): Function1<Any, Unit> {

    /** A tapped presentation opens its link (nothing when it has none). */
    fun onPresentationClick(presentation: com.weltevik.managetogether.core.models.VotePresentation) {
        presentation.link?.let { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /**
     * Only the URL branches read the argument, and they cast it to String, so any other value
     * throws ClassCastException there.
     */
    override fun invoke(url: Any) {
        when (clickType) {
            0 -> {
                fragment.viewModel.router.exit()
            }
            1 -> {
                fragment.viewModel.router.exit()
            }
            2 -> {
                val sessionStorage: Lazy<SessionStorage> = fragment.sessionStorage
                val votingCard = fragment.voteCard
                val votingStatus: String? = votingCard?.votingStatus
                // With no loaded card or status there is nothing to decide, so the click is
                // ignored.
                if (votingStatus == null) {
                    return
                }
                // For an active vote the checks run in this order: a guest on an isEsiaRequired
                // vote, then a logged-in user who lacks the userLoginEsia flag on such a vote,
                // then any other logged-in user, who submits; a guest on a vote without that
                // requirement gets the last dialog.
                if (votingStatus == "active") {
                    val showDialogMessageOnLogout: Boolean
                    val dialogMessage: String
                    if (!sessionStorage.value.isLoggedIn && votingCard?.isEsiaRequired == true) {
                        dialogMessage = fragment.getString(2131952842)
                        showDialogMessageOnLogout = true
                    } else if (sessionStorage.value.isLoggedIn) {
                        // The userLoginEsia preference reads as false when it was never stored, so
                        // such users get the dialog.
                        if (sessionStorage.value.isLoggedIn && votingCard?.isEsiaRequired == true && !sessionStorage.value.preferences.getBoolean("userLoginEsia", false)) {
                            dialogMessage = fragment.getString(2131952834)
                            showDialogMessageOnLogout = true
                        } else {
                            // Voting 94 is answered directly with a fixed answer
                            if (votingCard?.votingId == 94) {
                                if (votingCard != null) {
                                    val viewModel = fragment.viewModel
                                    val list = listOf(VoteQuestionStat("\u0414\u0430", 10221, "radio"))
                                    val request = VoteRequest(279, 94, list)
                                    viewModel.runIfConnected(viewModel.context) { ActionTask(viewModel, request, votingCard, 2).invoke() }
                                }
                                return
                            }
                            fragment.viewModel.submitAnswers(fragment.viewModel.getVisibleQuestions())
                            return
                        }
                    } else {
                        dialogMessage = fragment.getString(2131952841)
                        showDialogMessageOnLogout = false
                    }
                    // All three dialog paths share one positive button, and CallbackAction
                    // receives the flag: true for both isEsiaRequired dialogs and false for the
                    // guest dialog.
                    val message = fragment.getString(2131952093)
                    val build = CallbackAction(fragment, 6, showDialogMessageOnLogout)
                    fragment.showMessageDialog(dialogMessage, positiveText = message, onPositive = build)
                } else {
                    // Outside an active vote, only the future and complete statuses submit the
                    // visible answers; any other status does nothing.
                    if (votingStatus != "future") {
                        if (votingStatus != "complete") {
                            return
                        }
                    }
                    fragment.viewModel.submitAnswers(fragment.viewModel.getVisibleQuestions())
                }
                return
            }
            3 -> {
                (url as String)
                val parse = Uri.parse(url)
                // The action string is the value of Intent.ACTION_VIEW; if no activity can handle
                // the URL, startActivity throws ActivityNotFoundException.
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(parse)
                val uri = intent
                fragment.startActivity(uri)
            }
            else -> {
                (url as String)
                val parse2 = Uri.parse(url)
                val intent2 = Intent("android.intent.action.VIEW")
                intent2.setData(parse2)
                val uri2 = intent2
                fragment.startActivity(uri2)
            }
        }
    }

}
