package app.vehicle

import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.viewmodel2.ViewModelCreator
import ralteno.ViewModelLazyFactory
import zalrovel.AddressSearchViewModel

/**
 * A vehicle's details: it reads the address search view model shared through the activity
 * (ViewModelLazyFactory 17). It has no layout of its own.
 */
class VehicleDetailFragment : BaseFragment<ConfigHolder>() {
    override fun getLayoutId(): Int = -1

    val viewModel: AddressSearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelLazyFactory(this, ViewModelCreator(this, 1), 17).invoke() as AddressSearchViewModel
    }
}
