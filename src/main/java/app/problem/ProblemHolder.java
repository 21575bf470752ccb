/*
 * Builds one Koin Module when the class initializes, by applying MapConfigurator kind 9 to an
 * empty module, and exposes it as config.
 */
package app.problem;

import app.mapobjects.MapConfigurator;
import org.koin.core.module.Module;

public abstract class ProblemHolder {
    public static final Module config;

    static {
        MapConfigurator configurator = new MapConfigurator(9);
        Module appConfig = new Module();
        configurator.invoke(appConfig);
        config = appConfig;
    }
}
