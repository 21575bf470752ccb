package app.shop

import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel
import app.ui.ConfigHolder

/**
 * The shop screen's view model (DefinitionFactory kind 21): holds the screen state and is told of
 * every cabinet-sphere selection.
 */
class ShopViewModel : BaseViewModel() {
    var state: ShopState = ShopState.DEFAULT
    var defaultLiveData = MutableLiveData<Any>()

    override fun createState(): ConfigHolder = state

    /** A cabinet sphere was selected: the screen is handed its current state again. */
    fun onSelect() = setState(state)
}

/** The shop screen's state. */
open class ShopState : ConfigHolder() {
    companion object {
        @JvmField val DEFAULT = ShopState()
    }
}
