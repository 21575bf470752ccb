package app.home;

import org.koin.core.module.Module;

import galdavia.organization2.CommonCallback;

public abstract class AppInjector {

    public static final Module appConfig;

    static {
        // Build the instance and let the callback fill it in.
        CommonCallback callback = new CommonCallback(14);
        // The field is assigned only after the callback has filled the instance, so no reader ever
        // sees it unfilled. If invoke throws, class initialization fails and later uses of
        // AppInjector throw NoClassDefFoundError.
        Module config = new Module();
        callback.invoke(config);
        appConfig = config;
    }
}
