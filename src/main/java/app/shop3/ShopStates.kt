package app.shop3

import app.shop2.SettingsPreferences
import app.ui.ConfigHolder

/**
 * The shop catalog's screen state (FavoriteViewModel's); DEFAULT before anything is loaded.
 */
class FragmentResultListener2 : ConfigHolder() {
    companion object {
        @JvmField
        val DEFAULT = FragmentResultListener2()
    }
}

/**
 * The state of the catalog's last request, kept by FavoriteViewModel.
 */
abstract class ShopRequestState : ConfigHolder()

/**
 * The item sheet the catalog opens for a tapped gift.
 */
typealias DialogProperty = SettingsPreferences

/**
 * The state type of the shop catalog screen (ShopFragment).
 */
abstract class ClickAction : ConfigHolder()

/**
 * The catalog screen's deferred actions (ShopFragment): kind 0 its Russian-locale resources, kind 1
 * the debounced search.
 */
typealias FragmentAction = ActionRunnable
