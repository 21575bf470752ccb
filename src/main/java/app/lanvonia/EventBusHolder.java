/*
 * Builds one Koin Module at class initialization by letting CabinetModules(18).invoke fill it, and
 * exposes it as eventBus.
 */
package app.lanvonia;

import org.koin.core.module.Module;

import presentation.cabinet.CabinetModules;

public abstract class EventBusHolder {
    public static final Module eventBus;

    static {
        CabinetModules declaration = new CabinetModules(18);
        Module module = new Module();
        declaration.invoke(module);
        eventBus = module;
    }
}
