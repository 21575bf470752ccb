package app.registry2;

import app.di.AppConfig;
import app.modules.ModuleDefinitions;

public abstract class SetupFiveHolder{
    public static final AppConfig instance;

    static{
        // Builds the module set for slot 5 once, on first access of this class, and publishes it
        // only after invoke has filled it.
        ModuleDefinitions definitions = new ModuleDefinitions(5);
        AppConfig config = new AppConfig();
        definitions.invoke(config);
        instance = config;
    }
}
