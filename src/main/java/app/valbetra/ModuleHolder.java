package app.valbetra;

import app.config.AppConfig;
import app.belvatix.BelvaTixCallbacks;

/**
 * Builds the shared config once, at class load, by passing a fresh AppConfig to callback variant 4
 * before publishing it.
 */
public abstract class ModuleHolder {
    public static final AppConfig component;

    public ModuleHolder() {
    }

    static {
        BelvaTixCallbacks callbacks = new BelvaTixCallbacks(4);
        AppConfig config = new AppConfig();
        callbacks.invoke(config);
        component = config;
    }
}
