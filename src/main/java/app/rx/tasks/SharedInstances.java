package app.rx.tasks;

import app.calendar.dialog.ActionInvoker;
import org.koin.core.module.Module;

/**
 * Holds one Module, built when the class is first loaded.
 */
public abstract class SharedInstances {

    public static final Module instance;

    static {

        // The config is built once and filled in by the invoker
        ActionInvoker actionInvoker = new ActionInvoker(15);
        Module config = new Module();
        actionInvoker.invoke(config);
        instance = config;
    }
}
