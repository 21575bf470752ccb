package app.peldano;

import org.koin.core.module.Module;

import galdavia.organization2.CommonCallback;

/**
 * Module built once at class load by CommonCallback 6: PaymentController.
 */
public abstract class PeldaNoHolder {
    public static final Module instance;

    static {
        CommonCallback declaration = new CommonCallback(6);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
