package app.shop2

import app.ui.ConfigHolder

/** The one screen state of the shop item sheet (ShopOrderViewModel.createState): the item is shown. */
object LoadedResult : ConfigHolder()
