package app.lambdas

import app.auth2.SocialAuthViewModel
import app.map2.ComponentFactory
import app.registry.addDefinition
import app.registry.rootScopeQualifier
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

/**
 * The module block of AppDefaults (kind 27): the social sign-in screen's view model
 * (app.auth2.SocialAuthViewModel, built by ComponentFactory 11), a new one per screen.
 */
class IndexedLambda(private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        addDefinition(module, BeanDefinition(rootScopeQualifier, SocialAuthViewModel::class, null, ComponentFactory(11), Kind.Factory))
    }
}
