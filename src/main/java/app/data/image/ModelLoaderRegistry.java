/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds model loaders from them. A factory may call back into build, as ResourceLoaderFactory
 * does. inUseEntries marks the entries whose factory is running, so that such a nested call skips
 * them instead of recursing forever. build returns one loader, a MultiModelLoader over several, an
 * empty loader, or throws. The three lookup methods are synchronized on the registry.
 */
package app.data.image;

import com.bumptech.glide.Registry$NoModelLoaderAvailableException;

import java.util.ArrayList;
import java.util.HashSet;

import pool.BitmapPool;

/**
 * Holds the registered model loader entries and builds loaders for model and data classes.
 */
public final class ModelLoaderRegistry {

    public static final DefaultModelLoaderFactory defaultFactory = new DefaultModelLoaderFactory();
    public static final ConstantModelLoader emptyModelLoader = new ConstantModelLoader(2);

    public final BitmapPool pool;
    public final ArrayList entries = new ArrayList();
    /**
     * An entry is held here only between its add and remove around factory.build.
     */
    public final HashSet inUseEntries = new HashSet();
    public final DefaultModelLoaderFactory factory;

    public ModelLoaderRegistry(BitmapPool arrayPool) {
        this.pool = arrayPool;
        this.factory = defaultFactory;
    }

    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        ArrayList entries = this.entries;
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            RegistryEntry entry = (RegistryEntry) entries.get(i);
            // Collects each distinct data class whose entry's model class is cls or a supertype of
            // it, in registration order. For example, entries Object→InputStream and
            // String→InputStream give a single InputStream for String.
            if (!arrayList.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(cls)) {
                arrayList.add(entry.dataClass);
            }
        }
        return arrayList;
    }

    /**
     * Returns all {@link ModelLoader ModelLoaders} registered to handle the given model class.
     *
     * @param cls The class that represents the model.
     */
    public final synchronized ArrayList getModelLoaders(Class cls) {
        try {
            ArrayList arrayList = new ArrayList();
            ArrayList entries = this.entries;
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                RegistryEntry entry = (RegistryEntry) entries.get(i);
                // Unlike build, this method skips an entry that is already in use without
                // recording it.
                if (!this.inUseEntries.contains(entry) && entry.modelClass.isAssignableFrom(cls)) {
                    this.inUseEntries.add(entry);
                    arrayList.add(entry.factory.build(this));
                    this.inUseEntries.remove(entry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            // On any failure all in-use marks are dropped, so an exception from a nested factory
            // does not leave entries skipped for later lookups.
            this.inUseEntries.clear();
            throw th;
        }
    }

    public final synchronized ModelLoader build(Class cls, Class cls2) {
        try {
            ArrayList arrayList = new ArrayList();
            // Set when an entry is skipped because it is already being built further up the call chain.
            boolean z = false;
            ArrayList entries = this.entries;
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                RegistryEntry entry = (RegistryEntry) entries.get(i);
                // A skipped entry is remembered so that an empty result can be told apart from a
                // real absence of loaders.
                if (this.inUseEntries.contains(entry)) {
                    z = true;
                } else if (entry.modelClass.isAssignableFrom(cls) && entry.dataClass.isAssignableFrom(cls2)) {
                    this.inUseEntries.add(entry);
                    arrayList.add(entry.factory.build(this));
                    this.inUseEntries.remove(entry);
                }
            }
            // Two or more matching loaders are combined with the pool, and exactly one match is
            // returned as is.
            if (arrayList.size() > 1) {
                this.factory.getClass();
                return new MultiModelLoader(arrayList, this.pool);
            } else if (arrayList.size() == 1) {
                return (ModelLoader) arrayList.get(0);
            } else if (z) {
                // Nothing matched, but something was skipped as in use. The empty loader lets the
                // outer build finish instead of failing.
                return emptyModelLoader;
            } else {
                // No entry matched and none was skipped, so the model/data pair is unsupported.
                throw new Registry$NoModelLoaderAvailableException("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
            }
        } catch (Throwable th) {
            this.inUseEntries.clear();
            throw th;
        }
    }
}
