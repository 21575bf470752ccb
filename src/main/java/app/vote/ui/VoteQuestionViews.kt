package app.vote.ui

import app.binding.FragmentVoteQuestionBinding

/** The question's photo, where a tapped image of the question is shown. */
val FragmentVoteQuestionBinding.photoView get() = questionImage
