package app.launch;

import org.koin.core.module.Module;

import app.calendar3.CallbackDispatcher;

/**
 * Module built once at class load: the AppLaunchTracker factory (CallbackDispatcher's module
 * branch).
 */
public abstract class LaunchHolder {
    public static final Module instance;

    static {
        CallbackDispatcher declaration = new CallbackDispatcher(10);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
