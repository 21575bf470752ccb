package app.news;

import org.koin.core.module.Module;

import app.di2.ModuleInitializer;

/**
 * Module built once at class load by ModuleInitializer 8: the news screen (NewsViewModel).
 */
public abstract class NewsHolder {
    public static final Module instance;

    static {
        ModuleInitializer declaration = new ModuleInitializer(8);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
