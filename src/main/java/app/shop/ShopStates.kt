package app.shop

import app.ui.ConfigHolder

/**
 * The state type of the shop screen with its two pages (ShopFragment).
 */
abstract class ClickCallback : ConfigHolder()
