/*
 * Builds one Koin Module when the class initializes, by applying MapConfigurator kind 8 to an
 * empty module, and exposes it as config.
 */
package app.viewmodel2;

import app.mapobjects.MapConfigurator;
import org.koin.core.module.Module;

public abstract class SharedHolder {
    public static final Module config;

    static {
        MapConfigurator configurator = new MapConfigurator(8);
        Module appConfig = new Module();
        configurator.invoke(appConfig);
        config = appConfig;
    }
}
