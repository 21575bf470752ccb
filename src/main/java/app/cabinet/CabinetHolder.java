package app.cabinet;

import org.koin.core.module.Module;

import presentation.cabinet.CabinetModules;

/**
 * Module built once at class load by CabinetModules 0: the cabinet screens (achievements, settings, cabinet state, avatar).
 */
public abstract class CabinetHolder {
    public static final Module instance;

    static {
        CabinetModules declaration = new CabinetModules(0);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
