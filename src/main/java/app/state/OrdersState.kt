package app.state

import app.ui.ConfigHolder

/**
 * States of the shop orders list.
 */
abstract class OrdersState : ConfigHolder()

/**
 * The orders are being loaded: the list gives way to the progress bar.
 */
object OrdersLoading : OrdersState()
