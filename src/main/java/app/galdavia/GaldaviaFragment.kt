package app.galdavia

import app.ui.BaseFragment
import app.ui.ConfigHolder

/**
 * A Galdavia screen whose view model is the section's GaldaviaViewModel (the default kind of
 * app.addresses.ViewModelFactory). It has no layout of its own (-1: no view is inflated).
 */
class GaldaviaFragment : BaseFragment<ConfigHolder>() {
    override fun getLayoutId(): Int = -1
}
