package app.auth2;

import app.config.AppConfig;
import app.lambdas.IndexedLambda;

/**
 * Holds one shared AppConfig built once at class load.
 */
public abstract class AppDefaults {
    public static final AppConfig settings;


    static {
        IndexedLambda block = new IndexedLambda(27);
        AppConfig config = new AppConfig();
        // The config is populated before being published through settings.
        block.invoke(config);
        settings = config;
    }
}
