package app.lambda

import app.paging.ShopOrdersFragment
import app.paging.ShopOrdersViewModel

/** The orders page's view model, as the dismiss action of its order sheet (ActionDispatcher 9) asks for it. */
internal fun ShopOrdersFragment.viewModel(): ShopOrdersViewModel = viewModel
