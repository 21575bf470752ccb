package app.registry2;

import app.di.AppConfig;
import app.modules.ModuleDefinitions;

public abstract class SetupThreeHolder{
    public static final AppConfig instance;

    static{
        // Builds the module set for slot 3 once, on first access of this class, and publishes it
        // only after invoke has filled it.
        ModuleDefinitions definitions = new ModuleDefinitions(3);
        AppConfig config = new AppConfig();
        definitions.invoke(config);
        instance = config;
    }
}
