package app.esia

import app.ui.BaseFragment
import app.ui.ConfigHolder

/**
 * The sign-in through Gosuslugi (ESIA), ScreenFactory 3 ("EsiaFragment"); it has no layout of its
 * own in this tree.
 */
class EsiaFragment : BaseFragment<ConfigHolder>() {
    override fun getLayoutId(): Int = -1

    companion object companion
}
