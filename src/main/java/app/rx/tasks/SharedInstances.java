package app.rx.tasks;

import app.calendar.dialog.ActionInvoker;
import config.AppConfig;

/**
 * Holds one AppConfig, built when the class is first loaded.
 */
public abstract class SharedInstances {

    public static final AppConfig instance;

    static {

        // The config is built once and filled in by the invoker
        ActionInvoker actionInvoker = new ActionInvoker(15);
        AppConfig config = new AppConfig();
        actionInvoker.invoke(config);
        instance = config;
    }
}
