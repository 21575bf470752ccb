package app.quarinex;

import org.koin.core.module.Module;

import presentation.cabinet.CabinetModules;

/**
 * Module built once at class load by CabinetModules 24: the sign-in screens (quarinex.AuthViewModel, alias QuariNexViewModel).
 */
public abstract class QuariNexHolder {
    public static final Module instance;

    static {
        CabinetModules declaration = new CabinetModules(24);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
