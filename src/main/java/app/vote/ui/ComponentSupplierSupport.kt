package app.vote.ui

import app.dialog2.AppDialogFragment
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity

/** The handler of the dialog's positive button: its primary action, given the dialog. */
var AppDialogFragment.onPositiveClick: ((Any?) -> Unit)?
    get() = primaryActionHandle?.let { handle -> { value: Any? -> handle(this, value) } }
    set(value) {
        primaryActionHandle = value?.let { handler -> { dialog: AppDialogFragment?, _: Any? -> handler(dialog) } }
    }

/** The handler of the dialog's dismissal, given the dialog. */
var AppDialogFragment.onDismiss: ((Any?) -> Unit)?
    get() = onDismissCallback?.let { callback -> { value: Any? -> callback(value as AppDialogFragment?) } }
    set(value) {
        onDismissCallback = value?.let { handler -> { dialog: AppDialogFragment? -> handler(dialog) } }
    }

/** The activity's view binding. */
fun IntroContainerActivity.getBinding() = binding
