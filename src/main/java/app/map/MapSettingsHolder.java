/*
 * Holds a Koin module built once on class load by running a ModuleLambda created with 10 against a
 * new Module.
 */
package app.map;

import org.koin.core.module.Module;

import app.notifications.ModuleLambda;

public abstract class MapSettingsHolder {
    
    public static final Module settings;

    static {
        ModuleLambda lambda = new ModuleLambda(10);

        Module builder = new Module();
        lambda.invoke(builder);
        settings = builder;
    }
}
