package app.subscribe;

import org.koin.core.module.Module;

import app.di2.ModuleInitializer;

/**
 * Module built once at class load by ModuleInitializer 26: the subscriptions screen (SubscribesViewModel).
 */
public abstract class SubscribeHolder {
    public static final Module instance;

    static {
        ModuleInitializer declaration = new ModuleInitializer(26);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
