package app.viewmodel2;

import app.mapobjects.MapConfigurator;
import app.config.AppConfig;

public abstract class SharedHolder {
    public static final AppConfig config;

    static {
        MapConfigurator configurator = new MapConfigurator(8);
        AppConfig appConfig = new AppConfig();
        // The static initializer runs once per class load, so config is fully populated before any
        // reader sees it.
        configurator.invoke(appConfig);
        config = appConfig;
    }
}
