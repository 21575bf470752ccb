package app.company;

import org.koin.core.module.Module;

import app.calendar.dialog.ActionInvoker;

/**
 * Module built once at class load by ActionInvoker 2: the company screens (CompanyViewModel).
 */
public abstract class CompanyHolder {
    public static final Module instance;

    static {
        ActionInvoker declaration = new ActionInvoker(2);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
