package app.lanvonia;

import presentation.cabinet.CabinetModules;

public abstract class EventBusHolder {
    public static final P8.a_2 eventBus;

    static {
        // The module is configured by declaration 18 in a static initializer, so this runs once
        // when the class loads.
        CabinetModules declaration = new CabinetModules(18);
        P8.a_2 module = new P8.a_2();
        declaration.invoke(module);
        eventBus = module;
    }
}
