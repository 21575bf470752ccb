package app.injection;

import org.koin.core.module.Module;

import app.repository.ResponseMapper;

/**
 * Module built once at class load by ResponseMapper 29: NetworkStateViewModel (ResponseMapper's module branch).
 */
public abstract class DiHolder {
    public static final Module instance;

    static {
        ResponseMapper declaration = new ResponseMapper(29);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
