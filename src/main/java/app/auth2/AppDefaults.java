package app.auth2;

import org.koin.core.module.Module;
import app.lambdas.IndexedLambda;

/**
 * Holds one shared Module built once at class load.
 */
public abstract class AppDefaults {
    public static final Module settings;


    static {
        IndexedLambda block = new IndexedLambda(27);
        Module config = new Module();
        // The config is populated before being published through settings.
        block.invoke(config);
        settings = config;
    }
}
