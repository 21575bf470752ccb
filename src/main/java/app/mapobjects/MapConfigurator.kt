package app.mapobjects

import app.map2.ComponentFactory
import app.problem.ProblemFormViewModel
import app.registry.addDefinition
import app.registry.rootScopeQualifier
import app.viewmodel2.AuthViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import timber.log.Timber

/**
 * kind 8 fills the shared module (SharedHolder): the map object and auth view models; kind 9 the
 * problem form's module (ProblemHolder). Every other kind is the error callback of a problem form
 * request (ProblemSaveTask, SendMessageTask): the error is logged, the request's finally action
 * resets the screen.
 */
class MapConfigurator(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            8 -> {
                val module = p1 as Module
                addDefinition(module, BeanDefinition(rootScopeQualifier, MapObjectViewModel::class, null, ComponentFactory(6), Kind.Factory))
                addDefinition(module, BeanDefinition(rootScopeQualifier, AuthViewModel::class, null, ComponentFactory(7), Kind.Factory))
            }
            9 -> {
                val module = p1 as Module
                addDefinition(module, BeanDefinition(rootScopeQualifier, ProblemFormViewModel::class, null, ComponentFactory(8), Kind.Factory))
            }
            else -> Timber.e(p1 as Throwable)
        }
        return Unit
    }
}
