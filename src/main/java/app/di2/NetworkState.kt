package app.di2

import app.ui.ConfigHolder

/**
 * The one state holder shared by every NetworkStateViewModel.
 */
class NetworkState : ConfigHolder() {
    companion object {
        @JvmField
        val instance = NetworkState()
    }
}
