package app.vote.ui

/** The vote question screens, whose Glide request manager ComponentSupplier 0 gives. */
typealias BaseUiState = VoteQuestionBase<*>
