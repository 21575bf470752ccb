/*
 * Singleton with a mutable static client slot of type e_2, which stays null until assigned.
 */
package app.registry;

import C0.e_2;

public final class ServiceLocator {
    
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public static e_2 client;
    
}
