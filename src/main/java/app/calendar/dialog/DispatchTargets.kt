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
