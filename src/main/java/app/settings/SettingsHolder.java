package app.settings;

import P8.a_2;

import app.notifications.ModuleLambda;

public abstract class SettingsHolder {

    public static final a_2 settings;

    static {
        // Built once in the static initializer, so every reader of settings shares this one
        // configured instance.
        ModuleLambda lambda = new ModuleLambda(7);
        a_2 builder = new a_2();

        lambda.invoke(builder);
        settings = builder;
    }
}
