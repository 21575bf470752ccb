package app.welvodor;

import app.koin.modules.KoinModuleLambda;

/**
 * Module built once at class load by running declaration 17 against a fresh module.
 */
public abstract class ScanConfig {
    public static final P8.a_2 settings;

    static {
        KoinModuleLambda declaration = new KoinModuleLambda(17);
        P8.a_2 module = new P8.a_2();
        declaration.invoke(module);
        settings = module;
    }
}
