package app.belvatix

import app.company.DefinitionFactory
import app.koin.modules.MapViewModel
import app.registry.addDefinition
import app.registry.rootScopeQualifier
import app.ui2.SearchViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

/**
 * The messages map's module: app.koin.modules.MapViewModel, built by DefinitionFactory's map branch
 * (any kind above 28), and the message search dialog's app.ui2.SearchViewModel (RepositorySource),
 * a new one per screen.
 */
object BelvaTixHolder {
    @JvmField
    val instance: Module = Module().also { module ->
        addDefinition(module, BeanDefinition(rootScopeQualifier, MapViewModel::class, null, DefinitionFactory(29), Kind.Factory))
        addDefinition(module, BeanDefinition(rootScopeQualifier, SearchViewModel::class, null, { SearchViewModel(get(), get(), get()) }, Kind.Factory))
    }
}
