/*
 * Builds one Koin module at class load by running the declaration lambda with argument 18 on a new
 * Module, then exposes it as settings.
 */
package app.list2;

import org.koin.core.module.Module;

import app.koin.modules.KoinModuleLambda;

public abstract class SharedConfig {
    public static final Module settings;

    static {
        KoinModuleLambda declaration = new KoinModuleLambda(18);
        Module module = new Module();
        declaration.invoke(module);
        settings = module;
    }
}
