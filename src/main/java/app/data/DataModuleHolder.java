package app.data;

import org.koin.core.module.Module;

import presentation.cabinet.CabinetModules;

/**
 * Module built once at class load by CabinetModules 28: the points, points history and points how-to screens.
 */
public abstract class DataModuleHolder {
    public static final Module instance;

    static {
        CabinetModules declaration = new CabinetModules(28);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
