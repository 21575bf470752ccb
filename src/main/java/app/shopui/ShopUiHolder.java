package app.shopui;

import org.koin.core.module.Module;

import app.di2.ModuleInitializer;

/**
 * Module built once at class load by ModuleInitializer 10: the shop filter sheet (ShopFilterViewModel).
 */
public abstract class ShopUiHolder {
    public static final Module instance;

    static {
        ModuleInitializer declaration = new ModuleInitializer(10);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
