package app.list2;

import app.koin.modules.KoinModuleLambda;

/**
 * Module built once at class load by running declaration 18.
 */
public abstract class SharedConfig {
    public static final P8.a_2 settings;

    static {
        KoinModuleLambda declaration = new KoinModuleLambda(18);
        P8.a_2 module = new P8.a_2();
        declaration.invoke(module);
        settings = module;
    }
}
