/*
 * Shows a single vote question: its text, its answer list, attached images and the navigation
 * buttons. onActivityCreated reads the question from the arguments and the voting permission and
 * status from the activity-scoped QuestionViewModel. It builds a QuestionAdapter for the answers
 * and decides whether the vote and skip buttons or the next and finish buttons appear. It then
 * looks up this question's entry in viewModel.extra to fill the number label and the content. Only
 * after that does it start observing the view model's state and hand each update to handleState.
 * Button and adapter callbacks go through VoteClickAction and DialogAction, each created with a
 * numeric code.
 */
package app.vote.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.vote3.QuestionAdapter
import app.ui3.viewBinding as dataBinding
import app.photos.ImageListAdapter
import app.state.QuestionViewModel
import app.state.ViewState
import app.ui.SpacingItemDecoration
import app.ui.PhotoLoader.createPhotoModel
import app.ui.PhotoLoader.loadThumbnailPhoto
import app.ui.setOnClickAction
import app.ui.views.ViewUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.QuestionWrapper
import app.binding.FragmentVoteQuestionBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VoteQuestionFragment : VoteQuestionBase<ViewState>() {
    /**
     * Assigned in onActivityCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var questionAdapter: QuestionAdapter

    /**
     * True when the user has already voted; together with canVote it decides whether the answers
     * can be edited.
     */
    private var closed = false

    private var canVote = false

    /**
     * Filled from the fragment arguments under ARG_QUESTION.
     */
    var questionWrapper: QuestionWrapper? = null

    /** The position of the image last tapped (shown in the question's photo). */
    var pendingIndex = 0

    private var selectedCount = 0

    override fun getLayoutId() = R.layout.fragment_vote_question

    /**
     * Scoped to the activity, so every fragment of that activity shares this instance.
     */
    val viewModel: QuestionViewModel by activityViewModel()

    /**
     * Created on first use, bound to this fragment's lifecycle.
     */
    val glide: RequestManager by lazy { Glide.with(this) }

    val binding by dataBinding(FragmentVoteQuestionBinding::bind)

    /**
     * Casts each emitted value to ViewState before passing it to handleState.
     */
    private val observer = Observer<Any> { state -> handleState(state as ViewState) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            questionWrapper = it.getParcelable(ARG_QUESTION)
        }

        // Both flags default to false when the view model holds no question.
        closed = viewModel.question?.userAlreadyVoted ?: false
        canVote = viewModel.question?.canVote ?: false

        ViewUtils.setVisible(binding.closedLabel, closed, false)
        val VotingStatus = viewModel.question?.status ?: "complete"

        // Answers are editable only when the user may vote and has not voted yet.
        questionAdapter = QuestionAdapter(
            canVote && !closed,
            VotingStatus,
            glide
        )

        binding.answersList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimension(R.dimen.common_spacing).toInt()
                )
            )
            adapter = questionAdapter
        }
        questionAdapter.run {
            onLinkClick = VoteClickAction(this@VoteQuestionFragment, 3)
            onCountChanged = VoteClickAction(this@VoteQuestionFragment, 4)
            onAnswerChange = DialogAction(this@VoteQuestionFragment, 1)
        }

        // If both ids are null they compare equal, so the question is treated as the last one.
        val lastQuestionId = viewModel.question?.questions?.lastOrNull()?.questionData?.questionId
        val currentQuestionId = questionWrapper?.questionData?.questionId
        val isLastQuestion = lastQuestionId == currentQuestionId

        if (canVote && !closed) {
            binding.voteButton.run {
                ViewUtils.setVisible(this, true, false)
            }
            binding.skipButton.run {
                // Skip appears only when more than one unvoted question remains; the !! throws if
                // getUnvotedWrappers returns null.
                ViewUtils.setVisible(this, viewModel.getUnvotedWrappers()?.size!! > 1, false)
            }
            binding.nextButton.run {
                ViewUtils.setVisible(this, false, false)
            }
            binding.finishButton.run {
                ViewUtils.setVisible(this, false, false)
            }
        } else {
            // Read-only mode shows next on every question except the last, which shows finish
            // instead.
            binding.nextButton.run {
                ViewUtils.setVisible(this, !isLastQuestion, false)
            }
            binding.finishButton.run {
                ViewUtils.setVisible(this, isLastQuestion, false)
            }
            binding.voteButton.run {
                ViewUtils.setVisible(this, false, false)
            }
            binding.skipButton.run {
                ViewUtils.setVisible(this, false, false)
            }
        }
        binding.closeButton.setOnClickAction(VoteClickAction(this, 0))
        binding.voteButton.setOnClickAction(VoteClickAction(this, 6))
        binding.skipButton.setOnClickAction(VoteClickAction(this, 7))
        binding.finishButton.setOnClickAction(VoteClickAction(this, 2))
        binding.nextButton.setOnClickAction(VoteClickAction(this, 1))
        binding.previousButton.setOnClickAction(VoteClickAction(this, 5))

        // A future vote hides the closed label, overriding the visibility set earlier.
        if (viewModel.question?.status == "future") {
            binding.closedLabel.run {
                ViewUtils.setVisible(this, false, false)
            }
        }

        // Each entry pairs a question id with a zero-based value: the label shows that value plus
        // one, and previous is hidden when it is 0.
        for (userVote in viewModel.extra as List<Pair<Int, Int>>) {
            // Throws if no question was passed in the arguments.
            if (userVote.first == questionWrapper!!.questionData.questionId) {
                var voteOptions = userVote.second

                var voteString = getString(
                    R.string.vote_notification,
                    userVote.second + 1
                )

                binding.questionNumber.text = voteString
                binding.previousButton.isVisible = voteOptions != 0

                var questionTitle = questionWrapper?.questionData?.questionTitle
                if (questionTitle != null) {
                    ViewUtils.setVisible(binding.questionText, true, false)
                    binding.questionText.text = questionTitle
                } else {
                    ViewUtils.setVisible(binding.questionText, false, false)
                }
                // HTML markup is stripped and the plain text is appended to the title after ". ",
                // so title "Budget" and text "<b>Approve?</b>" give "Budget. Approve?".
                var text = questionWrapper?.questionData?.questionText
                if (text != null) {

                    var text1 = binding.questionText.text.toString()
                    val str = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, null, null).toString()
                    text1 = "$text1. $str"
                    binding.questionText.text = text1
                }
                var answers = questionWrapper?.questionData?.questionAnswers

                var answersType = answers?.map {
                    it.answerType
                }
                // The hint appears only when the user has not voted and at least one answer is of
                // a checkbox type.
                binding.multipleChoiceHint.isVisible =
                    questionWrapper?.questionData?.signUserVoted == false
                            && ((answersType?.contains("checkbox") == true)
                            || (answersType?.contains("checkbox+text") == true)
                            || (answersType?.contains("checkbox+image") == true))
                val questionParamsImage = questionWrapper?.questionData?.questionParams?.images

                if (questionParamsImage != null && questionParamsImage.isNotEmpty()) {
                    // Each image's full path is prefixed with a fixed base to form its URL.
                    val images = questionParamsImage.map {
                        "https://media.example" + it.full
                    }

                    // The first image becomes the main thumbnail, and tapping it opens the URL in
                    // an external viewer through ACTION_VIEW.
                    createPhotoModel(images.first()).also {
                        loadThumbnailPhoto(glide, binding.questionImage, it)
                    }
                    ViewUtils.setVisible(binding.questionImage, true, false)
                    binding.questionImage.setOnClickAction {
                        Intent().apply {
                            action = Intent.ACTION_VIEW
                            addCategory(Intent.CATEGORY_DEFAULT)
                            data = Uri.parse(images[0])
                        }.let {
                            startActivity(it)
                        }
                    }

                    // The horizontal strip is shown only for two or more images, and it includes
                    // the first image again.
                    if (images.size > 1) {
                        val imageListAdapter = ImageListAdapter(
                            glide,
                            images
                        )

                        binding.imagesList.run {
                            layoutManager = LinearLayoutManager(
                                requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            setHasFixedSize(true)
                            adapter = imageListAdapter
                        }
                        imageListAdapter.onItemClick = { url, _, _ ->
                            Intent().apply {
                                action = Intent.ACTION_VIEW
                                addCategory(Intent.CATEGORY_DEFAULT)
                                data = Uri.parse(url)
                            }.let {
                                startActivity(it)
                            }
                        }
                        ViewUtils.setVisible(binding.imagesList, true, false)
                    } else {
                        ViewUtils.setVisible(binding.imagesList, false, false)
                    }
                } else {
                    ViewUtils.setVisible(binding.questionImage, false, false)
                    ViewUtils.setVisible(binding.imagesList, false, false)
                }
                // Selections are cleared before the items are replaced so that none carry over
                // from a previous question.
                questionAdapter.selectedAnswers.clear()
                questionAdapter.items.run {
                    clear()
                    addAll(questionWrapper?.questionData?.questionAnswers ?: emptyList())
                }
                questionAdapter.notifyDataSetChanged()
                // answersCnt is a string; a non-numeric value yields null.
                questionAdapter.maxAnswers =
                    questionWrapper?.questionData?.questionParams?.answersCnt?.let {
                        it.toIntOrNull()
                    }

                // Observation starts only once a matching entry is found, and it is tied to the
                // view lifecycle so it stops when the view is destroyed.
                viewModel.stateLiveData.observe(viewLifecycleOwner, observer)

                // Only the first matching entry is used.
                return
            }
        }
        // Reached only when no entry in extra matches this question's id.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    companion object {
        const val ARG_QUESTION = "arg_question"
    }
}
