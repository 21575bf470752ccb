package app.ui2;

import P8.a_2;

import app.notifications.ModuleLambda;

public abstract class ThemeHolder {
    public static final a_2 settings;
 
    static {
        // Same pattern as the other holders but with argument 8, so ThemeHolder configures a
        // separate instance.
        ModuleLambda lambda = new ModuleLambda(8);
        a_2 builder = new a_2();
        lambda.invoke(builder);
        settings = builder;
    }
}
