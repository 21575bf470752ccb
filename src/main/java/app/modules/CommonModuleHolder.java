package app.modules;

import org.koin.core.module.Module;

import app.notifications.ModuleLambda;

/**
 * Module built once at class load by ModuleLambda 12: the messages filter and message view models.
 */
public abstract class CommonModuleHolder {
    public static final Module settings;

    static {
        ModuleLambda declaration = new ModuleLambda(12);
        Module module = new Module();
        declaration.invoke(module);
        settings = module;
    }
}
