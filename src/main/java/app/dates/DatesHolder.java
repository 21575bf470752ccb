package app.dates;

import org.koin.core.module.Module;

import app.belvatix.BelvaTixCallbacks;

/**
 * Module built once at class load by BelvaTixCallbacks 14: the dates screen (DatesViewModel).
 */
public abstract class DatesHolder {
    public static final Module instance;

    static {
        BelvaTixCallbacks declaration = new BelvaTixCallbacks(14);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
