/*
 * Builds one Koin module at class load by passing a new Module to KoinModuleLambda variant 2, then
 * exposes it as instance.
 */
package app.registry2;

import org.koin.core.module.Module;
import app.koin.modules.KoinModuleLambda;

public abstract class SetupTwoHolder{
    public static final Module instance;

    static{
        KoinModuleLambda definitions = new KoinModuleLambda(2);
        Module config = new Module();
        definitions.invoke(config);
        instance = config;
    }
}
