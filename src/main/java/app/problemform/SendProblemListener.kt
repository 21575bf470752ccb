package app.problemform

/**
 * Implemented by the activities that host the step screens of a form (problem form, vote
 * questions); the screens check their host against it in onAttach.
 */
interface SendProblemListener
