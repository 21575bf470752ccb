/*
 * Click and count handlers for VoteQuestionFragment, one per caseId, working through the
 * fragment's viewModel and adapter. Cases 0, 2 and 5 exit through the router. Case 1 moves to the
 * next question, 3 shows a photo, 4 enables the fourth button, and 6 saves the selection and
 * votes. Any other caseId skips to the next unvoted question.
 */
package app.vote.ui

import android.view.View
import app.resource.DefinitionRegistry
import app.state.VoteAction
import app.ui.ImageLoadAction
import app.ui.views.ViewUtils

class VoteClickAction(private val fragment: VoteQuestionFragment, private val caseId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> { val view = p1 as View; fragment.viewModel.router().exit() }
            1 -> { val view = p1 as View
                // Avanzar a la pregunta que sigue a la actual
                val currentId = fragment.questionWrapper!!.questionData.questionId
                // Holds the index of the first wrapper whose questionId matches. If none matches
                // it stays -1, so getOrNull(0) submits the first question; on the last question
                // getOrNull returns null and nothing happens.
                var currentIndex = -1
                var i = 0
                fragment.viewModel.question?.questionList?.forEach {
                    if (currentIndex == -1 && it.questionData.questionId == currentId) currentIndex = i
                    i++
                }
                fragment.viewModel.question?.questionList?.getOrNull(currentIndex + 1)?.let { fragment.viewModel.submitWrapper(it) }
            }
            2 -> { val view = p1 as View; fragment.viewModel.router().exit() }
            3 -> { val url = p1 as String
                ViewUtils.showPhotos(
                    DefinitionRegistry.listOf(url),
                    fragment.requireContext(),
                    0,
                    ImageLoadAction(fragment.glide!!, 0)
                )
            }
            4 -> { val count = p1 as Int
                fragment.questionWrapper?.questionData?.questionParams?.answersCntMin?.let {
                    // answersCntMin is a string: with "2", a count of 1 disables the button and a
                    // count of 2 enables it. Without a minimum, any count above zero enables it.
                    fragment.binding.fourthButton.isEnabled = count >= Integer.parseInt(it)
                } ?: run {
                    fragment.binding.fourthButton.isEnabled = count > 0
                }
            }
            5 -> { val view = p1 as View; fragment.viewModel.router().exit() }
            6 -> { val view = p1 as View
                val answers = fragment.questionAdapter.selectedAnswers
                val id = fragment.questionWrapper?.questionData?.questionId ?: -1
                // The selection is stored on the matching wrapper before either send path reads
                // it.
                fragment.viewModel.question?.questionList?.find { it.questionData.questionId == id }?.let { it.answerData = answers }
                // singleSend=true: verificar si todas las preguntas tienen respuesta
                if (fragment.viewModel.question?.singleSend == true) {
                    // vote(0) is sent only when getUnvotedWrappers returns null or empty.
                    // Otherwise this question is marked voted and the next unvoted one is shown.
                    val unvoted = fragment.viewModel.getUnvotedWrappers()
                    if (unvoted.isNullOrEmpty()) {
                        fragment.viewModel.vote(0)
                    } else {
                        fragment.viewModel.markVoted(id)
                        val nextWrapper = fragment.viewModel.findNextUnvoted(id)
                        nextWrapper?.let { fragment.viewModel.submitWrapper(it) }
                    }
                } else {
                    // Without singleSend, a request is built for this question alone and
                    // VoteAction runs through runIfConnected.
                    val viewModel = fragment.viewModel
                    val request = viewModel.buildVoteRequest(id)
                    viewModel.runIfConnected(viewModel.context) { VoteAction(viewModel, request, id, 0).invoke() }
                }
            }
            else -> { val view = p1 as View
                // Pasar a la siguiente pregunta sin votar
                val answeredId = fragment.questionWrapper?.questionData?.questionId ?: -1
                val nextWrapper = fragment.viewModel.findNextUnvoted(answeredId)
                nextWrapper?.let { fragment.viewModel.submitWrapper(it) } }
        }
    }
}
