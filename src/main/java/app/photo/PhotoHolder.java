package app.photo;

import org.koin.core.module.Module;

import app.belvatix.BelvaTixCallbacks;

/**
 * Module built once at class load by BelvaTixCallbacks 13: the photo settings screen (app.photo.ui.SettingsViewModel).
 */
public abstract class PhotoHolder {
    public static final Module instance;

    static {
        BelvaTixCallbacks declaration = new BelvaTixCallbacks(13);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
