package app.map;

import P8.a_2;

import app.notifications.ModuleLambda;

public abstract class MapSettingsHolder {
    
    public static final a_2 settings;

    static {
        // Argument 10 selects which configuration ModuleLambda applies to this holder's instance.
        ModuleLambda lambda = new ModuleLambda(10);

        a_2 builder = new a_2();
        lambda.invoke(builder);
        settings = builder;
    }
}
