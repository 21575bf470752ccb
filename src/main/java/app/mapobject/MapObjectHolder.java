package app.mapobject;

import org.koin.core.module.Module;

import presentation.cabinet.CabinetModules;

/**
 * Module built once at class load by CabinetModules 8: the lanvonia map places screen (MapPlacesViewModel).
 */
public abstract class MapObjectHolder {
    public static final Module instance;

    static {
        CabinetModules declaration = new CabinetModules(8);
        Module module = new Module();
        declaration.invoke(module);
        instance = module;
    }
}
