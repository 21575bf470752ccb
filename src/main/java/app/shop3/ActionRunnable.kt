/*
 * Callback on a ShopFragment whose kind selects the work: kind 0 builds locale-specific resources
 * from a copied configuration, and every other kind may reapply the search query, then always
 * clears needsRefresh.
 */
package app.shop3

import android.content.res.Configuration
import java.util.Locale

class ActionRunnable(private val target: ShopFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Resources bound to the Russian locale, used for plural strings
                val context = target.requireContext()
                val config = Configuration(context.resources.configuration)
                config.setLocale(Locale("ru"))
                return context.createConfigurationContext(config).resources
            }
            else -> {
                // When a filter result has just set needsRefresh and loaded the catalogue, this
                // call skips applySearchQuery once.
                if (!target.needsRefresh) {
                    target.applySearchQuery()
                }
                target.needsRefresh = false
                return Unit
            }
        }
    }
}
