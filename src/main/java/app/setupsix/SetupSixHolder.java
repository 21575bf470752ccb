package app.setupsix;

import org.koin.core.module.Module;

import presentation.cabinet.CabinetModules;

/**
 * Module built once at class load by CabinetModules 29: CabinetModules' last module branch (VoteViewModel, also defined by StateHolder; Koin's default override keeps this later one).
 */
public abstract class SetupSixHolder {
    public static final Module instance;

    static {
        CabinetModules declaration = new CabinetModules(29);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
