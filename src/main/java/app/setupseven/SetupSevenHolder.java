package app.setupseven;

import org.koin.core.module.Module;

import galdavia.organization2.CommonCallback;

/**
 * Module built once at class load by CommonCallback 11: app.state2.StateViewModel.
 */
public abstract class SetupSevenHolder {
    public static final Module instance;

    static {
        CommonCallback declaration = new CommonCallback(11);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
