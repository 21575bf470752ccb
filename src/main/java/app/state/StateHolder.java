package app.state;

import org.koin.core.module.Module;

import app.di2.ModuleInitializer;

/**
 * Module built once at class load by ModuleInitializer 27: AuthRepository and the vote and question view models.
 */
public abstract class StateHolder {
    public static final Module instance;

    static {
        ModuleInitializer declaration = new ModuleInitializer(27);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
