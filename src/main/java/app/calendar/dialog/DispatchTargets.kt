package app.calendar.dialog

import app.messages2.IntClickHandler
import ui.items.ListAdapterHolder

/** The row-click listener of the filter list, as DispatchLambda kind 2 names it. */
val IntClickHandler.value: (Any?) -> Unit get() = listener

/** The reason-tap listener of the reason list, as DispatchLambda kind 3 names it. */
internal val ListAdapterHolder.value get() = listener
