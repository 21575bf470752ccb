/*
 * Holds a Koin module built once on class load by running a ModuleLambda created with 8 against a
 * new Module.
 */
package app.ui2;

import org.koin.core.module.Module;

import app.notifications.ModuleLambda;

public abstract class ThemeHolder {
    public static final Module settings;
 
    static {
        ModuleLambda lambda = new ModuleLambda(8);
        Module builder = new Module();
        lambda.invoke(builder);
        settings = builder;
    }
}
