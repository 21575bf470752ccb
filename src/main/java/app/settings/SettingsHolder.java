/*
 * Holds a Koin module built once on class load by running a ModuleLambda created with 7 against a
 * new Module.
 */
package app.settings;

import org.koin.core.module.Module;

import app.notifications.ModuleLambda;

public abstract class SettingsHolder {

    public static final Module settings;

    static {
        ModuleLambda lambda = new ModuleLambda(7);
        Module builder = new Module();

        lambda.invoke(builder);
        settings = builder;
    }
}
