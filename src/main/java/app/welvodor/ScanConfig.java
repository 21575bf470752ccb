/*
 * Builds one Koin module at class load by running the declaration lambda with argument 17 on a new
 * Module, then exposes it as settings.
 */
package app.welvodor;

import org.koin.core.module.Module;

import app.koin.modules.KoinModuleLambda;

public abstract class ScanConfig {
    public static final Module settings;

    static {
        KoinModuleLambda declaration = new KoinModuleLambda(17);
        Module module = new Module();
        declaration.invoke(module);
        settings = module;
    }
}
