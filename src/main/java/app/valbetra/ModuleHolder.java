package app.valbetra;

import org.koin.core.module.Module;
import app.belvatix.BelvaTixCallbacks;

/**
 * Builds the shared config once, at class load, by passing a fresh Module to callback variant 4
 * before publishing it.
 */
public abstract class ModuleHolder {
    public static final Module component;

    public ModuleHolder() {
    }

    static {
        BelvaTixCallbacks callbacks = new BelvaTixCallbacks(4);
        Module config = new Module();
        callbacks.invoke(config);
        component = config;
    }
}
