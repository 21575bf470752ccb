package app.draftstate

import app.drafts.adapter.DraftViewModel
import app.map2.ComponentFactory
import app.registry.addDefinition
import app.registry.rootScopeQualifier
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

/**
 * The draft list's module: DraftViewModel, built by ComponentFactory 18, a new one per screen.
 */
object DraftStateHolder {
    @JvmField
    val instance: Module = Module().also { module ->
        addDefinition(module, BeanDefinition(rootScopeQualifier, DraftViewModel::class, null, ComponentFactory(18), Kind.Factory))
    }
}
