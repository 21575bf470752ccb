package app.propusklogin

import app.ui.BaseFragment
import app.ui.ConfigHolder

/**
 * The pass system's log-in, ScreenFactory 14 (tagged "LogInFragment"); it has no layout of its own
 * in this tree.
 */
class SecondLogInFragment : BaseFragment<ConfigHolder>() {
    override fun getLayoutId(): Int = -1

    companion object companion
}
