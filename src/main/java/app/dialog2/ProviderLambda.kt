/*
 * Lazily supplies the adapter an AppDialogFragment asks for, picked by kind. Kinds 0, 1 and 2 give
 * the rank, label and legend adapters, and any other value gives an ActionAdapter tied to the
 * fragment.
 */
package app.dialog2

import app.adapter.item.LabelAdapter
import app.map.adapter.LegendAdapter
import achievements.UserRankAdapter

class ProviderLambda(
    val fragment: AppDialogFragment,
    val kind: Int,
) : () -> Any {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> return UserRankAdapter(fragment.requireContext())
            1 -> return LabelAdapter(fragment.requireContext())
            2 -> {
                // requireContext throws IllegalStateException on a detached fragment, so this
                // branch fails like the others even though the context goes unused.
                fragment.requireContext()
                return LegendAdapter().apply { legends = ArrayList() }
            }
        }
        return ActionAdapter(fragment.requireContext(), fragment)
    }
}
