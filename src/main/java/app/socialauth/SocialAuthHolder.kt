package app.socialauth

import app.map2.ComponentFactory
import app.registry.addDefinition
import app.registry.rootScopeQualifier
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import socialauth.SocialAuthViewModel

/**
 * The social sign-in web screens' module: socialauth.SocialAuthViewModel, built by ComponentFactory 9,
 * a new one per screen.
 */
object SocialAuthHolder {
    @JvmField
    val instance: Module = Module().also { module ->
        addDefinition(module, BeanDefinition(rootScopeQualifier, SocialAuthViewModel::class, null, ComponentFactory(9), Kind.Factory))
    }
}
