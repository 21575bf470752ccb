package app.lanvonia

import app.ui.RequestFactory

/**
 * Mode 0 resolves a RequestFactory. Any other mode returns an owner built from the activity's view
 * model store.
 */
class ViewModelLambda(
    val fragment: LanvoNiaMapFragment,
    val mode: Int
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> {
            (S0.b.x(fragment).b_3 as G0.e_2)
                .y().a(
                    RequestFactory::class, null
                )
        }
        else -> {
            val viewModelOwner = E8.a_2(
                fragment.requireActivity().viewModelStore,
                fragment.requireActivity())
            viewModelOwner
        }
    }
}
