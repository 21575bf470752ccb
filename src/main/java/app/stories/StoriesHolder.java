package app.stories;

import org.koin.core.module.Module;

import app.di2.ModuleInitializer;

/**
 * Module built once at class load by ModuleInitializer 23: the stories screen (StoriesViewModel).
 */
public abstract class StoriesHolder {
    public static final Module instance;

    static {
        ModuleInitializer declaration = new ModuleInitializer(23);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
