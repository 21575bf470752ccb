package app.calendar.dialog

import app.messages2.IntClickHandler
import ui.items.ListAdapterHolder

/** The row-click listener of the filter list, as DispatchLambda kind 2 names it. */
val IntClickHandler.value: (Any?) -> Unit get() = listener

/** The reason-tap listener of the reason list, as DispatchLambda kind 3 names it. */
internal val ListAdapterHolder.value get() = listener

/** The transport cards screen's view model, as LambdaDispatcher kind 9 names it. */
val app.garlanor.DialogTags.viewModel: app.garlanor.GarlaNorViewModel get() = cardsViewModel

/** The repository of the addresses screen's view model, as LambdaDispatcher kind 18 names it. */
val app.peldano.PaymentController.repository: app.repository.AppRepository get() = networkRepository

/** The context the log-in requests check the network with, as LambdaDispatcher kind 12 names it. */
val app.viewmodel2.AuthViewModel.resultState: android.content.Context get() = context

/** Runs [task] when the device is online (else the no-network signal), as kind 12 launches it. */
fun app.viewmodel2.AuthViewModel.launchWithResult(context: android.content.Context, task: () -> Unit) = runIfConnected(context, task)

/** The log-in screen's analytics, as kind 12 names them. */
val app.viewmodel2.AuthViewModel.analytics: analytics.AnalyticsReporter get() = statisticManager

/** An analytics event with no values, under the name kind 12 uses. */
fun analytics.AnalyticsReporter.logEvent(name: String) = trackEvent(name)

/** The sheet closed without a button, as the exit-company dialog (LambdaDispatcher kind 1) sets it: gets the dialog. */
var app.dialog2.AppDialogFragment.onCloseListener: ((Any?) -> Unit)?
    get() = closeActionHandle?.let { handle -> { value: Any? -> handle(this, value) } }
    set(listener) { closeActionHandle = listener?.let { { dialog, _ -> it(dialog) } } }

/** The positive button, as the exit-company dialog sets it: gets the dialog. */
var app.dialog2.AppDialogFragment.onPositiveListener: ((Any?) -> Unit)?
    get() = primaryActionHandle?.let { handle -> { value: Any? -> handle(this, value) } }
    set(listener) { primaryActionHandle = listener?.let { { dialog, _ -> it(dialog) } } }

/** The dismissing buttons, as the exit-company dialog sets them: get the dialog and its tag. */
var app.dialog2.AppDialogFragment.onDismissListener: ((androidx.fragment.app.DialogFragment, String) -> Unit)?
    get() = onDismissCallback?.let { callback -> { dialog: androidx.fragment.app.DialogFragment, _: String -> callback(dialog as? app.dialog2.AppDialogFragment) } }
    set(listener) { onDismissCallback = listener?.let { { dialog -> it(dialog ?: this, (dialog ?: this).tag.orEmpty()) } } }
