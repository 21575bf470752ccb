package app.problem;

import app.mapobjects.MapConfigurator;
import app.config.AppConfig;

public abstract class ProblemHolder {
    public static final AppConfig config;

    static {
        // Same pattern as SharedHolder, with configurator argument 9 instead of 8.
        MapConfigurator configurator = new MapConfigurator(9);
        AppConfig appConfig = new AppConfig();
        configurator.invoke(appConfig);
        config = appConfig;
    }
}
