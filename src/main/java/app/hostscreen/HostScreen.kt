package app.hostscreen

import app.ui.BaseFragment
import app.ui.ConfigHolder

/**
 * A screen that keeps its view models in its own store (ViewModelCreator 14); it has no layout of
 * its own.
 */
class HostScreen : BaseFragment<ConfigHolder>() {
    override fun getLayoutId(): Int = -1
}
