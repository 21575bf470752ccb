package app.registry

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The root scope's qualifier, which module{}'s definitions are given.
 */
val rootScopeQualifier = named("_root_")

/**
 * Adds a definition to a Koin module, as a single or a factory after its kind (what module{}'s
 * single and factory do).
 */
@OptIn(KoinInternalApi::class)
fun addDefinition(module: Module, definition: BeanDefinition<*>) {
    val factory = if (definition.kind == Kind.Singleton) SingleInstanceFactory(definition) else FactoryInstanceFactory(definition)
    module.indexPrimaryType(factory)
}
