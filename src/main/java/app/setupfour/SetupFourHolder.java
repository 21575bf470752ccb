package app.setupfour;

import org.koin.core.module.Module;

import app.calendar.dialog.ActionInvoker;

/**
 * Module built once at class load by ActionInvoker 21: app.messages.MessageViewModel.
 */
public abstract class SetupFourHolder {
    public static final Module instance;

    static {
        ActionInvoker declaration = new ActionInvoker(21);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
