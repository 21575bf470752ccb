package app.lambda;

import org.koin.core.module.Module;

import app.calendar.dialog.ActionInvoker;

/**
 * Module built once at class load by ActionInvoker 8: the network and tech support view models.
 */
public abstract class LambdaHolder {
    public static final Module instance;

    static {
        ActionInvoker declaration = new ActionInvoker(8);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
