package app.rx.tasks

import app.ui.MessagesUiState

/**
 * State of the answer-rating screen; its mode says whether the content or the loader is shown.
 */
class RatingUiState : MessagesUiState()
