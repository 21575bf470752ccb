/*
 * Keeps one InstanceRegistry per package name for the whole process. It creates a
 * PackageInstanceRegistry on the first request for a package and returns that same object on every
 * later call.
 */
package app.registry3;

import android.content.Context;

import java.util.HashMap;

import registryapi.RegistryApi;

import registryimpl.PackageInstanceRegistry;

public abstract class InstanceRegistry implements RegistryApi
{
    // One instance per package name
    public static final HashMap instances;
    public static final Object lock;
    
    static {
        instances = new HashMap();
        lock = new Object();
    }
    
    public static InstanceRegistry getInstance(final Context context) {
        Context applicationContext;
        // Uses the application context, or the given context when that is null, and keys the
        // registry by that context's package name.
        if ((applicationContext = context.getApplicationContext()) == null) {
            applicationContext = context;
        }
        return getInstanceForPackage(applicationContext, applicationContext.getPackageName());
    }
    
    public static InstanceRegistry getInstanceForPackage(final Context context, final String s) {
        // Lookup and insert happen under one lock, so concurrent first calls for a package create
        // a single registry. The context from the first caller is the one the new registry
        // receives.
        synchronized (InstanceRegistry.lock) {
            final HashMap instances = InstanceRegistry.instances;
            InstanceRegistry instanceRegistry;
            if ((instanceRegistry = (InstanceRegistry)instances.get(s)) == null) {
                instanceRegistry = new PackageInstanceRegistry(context, s);
                instances.put(s, instanceRegistry);
            }
            return instanceRegistry;
        }
    }
}
