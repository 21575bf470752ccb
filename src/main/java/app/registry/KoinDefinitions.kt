package app.registry

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * Adds a definition to a Koin module, as a single or a factory after its kind (what module{}'s
 * single and factory do).
 */
fun addDefinition(module: Module, definition: BeanDefinition<*>) {
    val factory = if (definition.kind == Kind.Single) SingleInstanceFactory(definition) else FactoryInstanceFactory(definition)
    module.indexPrimaryType(factory)
}
