package app.drafts;

import org.koin.core.module.Module;

import presentation.cabinet.CabinetModules;

/**
 * Module built once at class load by CabinetModules 6: the drafts screen (DraftsViewModel).
 */
public abstract class DraftsHolder {
    public static final Module instance;

    static {
        CabinetModules declaration = new CabinetModules(6);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
