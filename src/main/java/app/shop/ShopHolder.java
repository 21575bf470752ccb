package app.shop;

import org.koin.core.module.Module;

import app.notifications.ModuleLambda;

/**
 * Module built once at class load by ModuleLambda 13: the shop screens.
 */
public abstract class ShopHolder {
    public static final Module instance;

    static {
        ModuleLambda declaration = new ModuleLambda(13);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
