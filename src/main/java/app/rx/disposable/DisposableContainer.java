/*
 * Collection of Disposables that are released together: add stores one, remove drops it without
 * disposing it, delete drops and disposes it, and dispose marks the container finished and
 * disposes everything it holds. Each mutation reads the volatile disposed flag, then rechecks it
 * inside synchronized(this), so once dispose has run nothing is stored again. Mode is fixed at
 * construction and picks the storage that every method uses.
 */
package app.rx.disposable;

import app.checks.NullChecks;
import app.errors.ThrowableWrapper;
import app.registry.DefinitionRegistry;
import app.view.ScaledViewRef;

import com.google.android.gms.internal.firebase_auth_api.w;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

// mode 0 keeps the resources in a hash set, any other mode in a linked list
public final class DisposableContainer implements Disposable {
    /**
     * Read without the lock as a fast path; it only ever becomes true, and only under the lock
     * inside dispose.
     */
    public volatile boolean disposed;
    /**
     * Created lazily by the first add and set back to null when dispose detaches it.
     */
    public Object resources;
    public final int mode;


    public DisposableContainer(int mode) {
        this.mode = mode;
    }


    /**
     * Returns true when the disposable is stored; if the container is already disposed, the
     * argument is disposed at once and false is returned.
     */
    public final boolean add(Disposable disposable) {

        switch (mode) {
            case 0:
                NullChecks.requireNonNull(disposable, "disposable is null");
                if (!disposed) {
                    synchronized (this) {
                        // Rechecked under the lock because dispose may have run between the
                        // unlocked read and acquiring the monitor.
                        if (!disposed) {
                            w set = (w) resources;
                            if (set == null) {
                                set = new w();
                                resources = set;
                            }
                            set.a(disposable);
                            return true;
                        }
                    }
                }
                // Reached whenever disposal was seen before or inside the lock, so a late addition
                // is still released.
                disposable.dispose();
                return false;
            default:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List list = (LinkedList) resources;
                            if (list == null) {
                                list = new LinkedList<>();
                                resources = list;
                            }
                            list.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }


    /**
     * Drops the disposable without disposing it; returns false when the container is disposed, has
     * no storage yet, or does not hold it.
     */
    public final boolean remove(Disposable disposable) {

        switch (mode) {
            case 0: {
                boolean removed = false;
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            w set = (w) resources;
                            if (set != null) {
                                // open addressing lookup: probe linearly from the hashed slot
                                Object[] keys = (Object[]) set.d;
                                int mask = set.a;
                                // The hash is scrambled with a fixed multiplier, its upper 16 bits
                                // are folded into the lower ones, and the result is masked, so
                                // with a mask of 15 the starting slot always falls between 0 and
                                // 15.
                                int hash = disposable.hashCode() * -1640531527;
                                int index = (hash ^ hash >>> 16) & mask;
                                Object current = keys[index];
                                // An empty starting slot means the disposable is absent, so
                                // nothing is removed.
                                if (current != null) {
                                    if (current.equals(disposable)) {
                                        // On a match, set.b is given the slot index, mask and key
                                        // array, and the call reports true.
                                        set.b(index, mask, keys);
                                        removed = true;
                                    } else {
                                        while (true) {
                                            // Probing moves one slot at a time and wraps at the
                                            // mask: with a mask of 15, slot 15 moves on to slot 0.
                                            // The loop stops only at an empty slot or an equal
                                            // entry.
                                            index = index + 1 & mask;
                                            current = keys[index];
                                            if (current == null) {
                                                break;
                                            }
                                            if (current.equals(disposable)) {
                                                set.b(index, mask, keys);
                                                removed = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return removed;
            }
            default: {
                boolean removed = false;
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            LinkedList list = (LinkedList) resources;
                            // LinkedList.remove drops the first element equal to the argument and
                            // reports whether one was found.
                            if (list != null && list.remove(disposable)) {
                                removed = true;
                            }
                        }
                    }
                }
                return removed;
            }
        }
    }


    /**
     * Removes first and disposes only when removal succeeded, so a disposable this container does
     * not hold, or any disposable after disposal, is left untouched.
     */
    public final boolean delete(Disposable disposable) {

        switch (mode) {
            case 0: {
                boolean removed = remove(disposable);
                if (removed) {
                    disposable.dispose();
                }
                return removed;
            }
            default: {
                boolean removed = remove(disposable);
                if (removed) {
                    disposable.dispose();
                }
                return removed;
            }
        }
    }


    /**
     * The flag and storage are swapped out inside the lock, but the held disposables are released
     * after it, so their dispose calls run without this monitor and any add made meanwhile
     * disposes its argument immediately.
     */
    @Override
    public final void dispose() {

        switch (mode) {
            case 0:
                if (!disposed) {
                    w set;
                    List errors;
                    synchronized (this) {
                        if (disposed) {
                            return;
                        }
                        disposed = true;
                        set = (w) resources;
                        errors = null;
                        resources = null;
                    }
                    if (set != null) {
                        // The whole slot array is walked; empty slots fail the instanceof check
                        // and are skipped.
                        for (Object value : (Object[]) set.d) {
                            if (value instanceof Disposable) {
                                try {
                                    ((Disposable) value).dispose();
                                } catch (Throwable ex) {
                                    // Every resource is still attempted after a failure: for
                                    // example, if two of three throw, the third is still disposed
                                    // and both errors are collected.
                                    DefinitionRegistry.throwIfFatal(ex);
                                    if (errors == null) {
                                        errors = new ArrayList<>();
                                    }
                                    errors.add(ex);
                                }
                            }
                        }
                        if (errors != null) {
                            // A single failure is rethrown through ThrowableWrapper.wrap; two or
                            // more are thrown together as one CompositeException.
                            if (errors.size() == 1) {
                                throw ThrowableWrapper.wrap((Throwable) errors.get(0));
                            }
                            throw new CompositeException(errors);
                        }
                    }
                }
                return;
            default:
                if (!disposed) {
                    List list;
                    List errors;
                    synchronized (this) {
                        if (disposed) {
                            return;
                        }
                        disposed = true;
                        list = (LinkedList) resources;
                        errors = null;
                        resources = null;
                    }
                    if (list != null) {
                        // List mode disposes items in insertion order and collects failures the
                        // same way as the set branch.
                        for (Disposable item : (List<Disposable>) list) {
                            try {
                                item.dispose();
                            } catch (Throwable ex) {
                                DefinitionRegistry.throwIfFatal(ex);
                                if (errors == null) {
                                    errors = new ArrayList<>();
                                }
                                errors.add(ex);
                            }
                        }
                        if (errors != null) {
                            if (errors.size() == 1) {
                                throw ThrowableWrapper.wrap((Throwable) errors.get(0));
                            }
                            throw new CompositeException(errors);
                        }
                    }
                }
                return;
        }
    }
}
