package app.koin.modules;

import org.koin.core.module.Module;

public abstract class Defaults {
    /**
     * Built once when the class is first loaded.
     */
    public static final Module settings;

    static {
        // Builds the module by applying the declaration lambda to a fresh instance
        KoinModuleLambda declaration = new KoinModuleLambda(0);
        Module module = new Module();
        // The declarations must run before the module is published through the field.
        declaration.invoke(module);
        settings = module;
    }
}
