package app.filter.ui2

import app.ui.BaseFragment
import app.ui.ConfigHolder

/**
 * The filter's result page; it shares the activity's view models with the other filter screens
 * (ViewModelCreator's last branch) and has no layout of its own.
 */
class FilterResultFragment : BaseFragment<ConfigHolder>() {
    override fun getLayoutId(): Int = -1
}
