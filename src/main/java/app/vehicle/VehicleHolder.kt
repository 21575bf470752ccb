package app.vehicle

import app.map2.ComponentFactory
import app.registry.addDefinition
import app.registry.rootScopeQualifier
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import zalrovel.EvacuationViewModel

/**
 * The vehicle and evacuation screens' module: the address search view model (EvacuationViewModel),
 * built by ComponentFactory 10, a new one per screen.
 */
object VehicleHolder {
    @JvmField
    val instance: Module = Module().also { module ->
        addDefinition(module, BeanDefinition(rootScopeQualifier, EvacuationViewModel::class, null, ComponentFactory(10), Kind.Factory))
    }
}
