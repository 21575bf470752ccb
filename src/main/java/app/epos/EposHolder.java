package app.epos;

import org.koin.core.module.Module;

import galdavia.organization2.CommonCallback;

/**
 * Module built once at class load by CommonCallback 4: the epos and events view models.
 */
public abstract class EposHolder {
    public static final Module instance;

    static {
        CommonCallback declaration = new CommonCallback(4);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
