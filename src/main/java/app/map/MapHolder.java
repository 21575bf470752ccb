package app.map;

import org.koin.core.module.Module;

import app.di2.ModuleInitializer;

/**
 * Module built once at class load by ModuleInitializer 19: the map filter and obmetro view models.
 */
public abstract class MapHolder {
    public static final Module instance;

    static {
        ModuleInitializer declaration = new ModuleInitializer(19);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
