package org.moderation

import app.addresses.ViewModelFactory
import app.cabinet.ScreenState
import app.peldano.PaymentController
import app.ui.BaseFragment
import galdavia.organization.ViewModelProviderLambda

/**
 * The workers page of the organization's moderation pager (PointsPagerAdapter type 1, page 1),
 * beside AddressesFragment: it shares the activity's PaymentController (ViewModelProviderLambda 10,
 * ViewModelFactory 3). It has no layout of its own.
 */
class OrgModerationWorkersFragment : BaseFragment<ScreenState>() {
    override fun getLayoutId(): Int = -1

    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, ViewModelProviderLambda(this, 10), 3)
    )

    val viewModel: PaymentController
        get() = viewModelLazy.value as PaymentController
}
