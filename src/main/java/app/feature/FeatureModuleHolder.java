package app.feature;

import org.koin.core.module.Module;

import app.di2.ModuleInitializer;

/**
 * Module built once at class load by ModuleInitializer 14: the feed, calendar, garlanor and project screens.
 */
public abstract class FeatureModuleHolder {
    public static final Module instance;

    static {
        ModuleInitializer declaration = new ModuleInitializer(14);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
