package app.koin.modules;

public abstract class Defaults {
    /**
     * Built once when the class is first loaded.
     */
    public static final P8.a_2 settings;

    static {
        // Builds the module by applying the declaration lambda to a fresh instance
        KoinModuleLambda declaration = new KoinModuleLambda(0);
        P8.a_2 module = new P8.a_2();
        // The declarations must run before the module is published through the field.
        declaration.invoke(module);
        settings = module;
    }
}
