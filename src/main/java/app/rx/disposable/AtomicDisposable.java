/*
 * Disposable held in an AtomicReference, where mode chooses what dispose does: 0 runs a stored
 * Runnable, 1 cancels a stored CancelHandle, and any other value hands the object to
 * DisposableRefs.dispose. isDisposed reports true whenever the reference is null.
 */
package app.rx.disposable;

import app.actions.CancelHandle;
import app.disposal.DisposableRefs;
import app.plugins.ErrorReporter;
import app.registry.DefinitionRegistry;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<Object> implements Disposable {
    public final int mode;


    /**
     * The no-arg form starts with a null reference and mode 2, so dispose goes to DisposableRefs.
     */
    public AtomicDisposable() {
        super();
        mode = 2;
    }


    public AtomicDisposable(Object obj, int mode) {
        super(obj);
        this.mode = mode;
    }


    public boolean isDisposed() {

        Object obj = get();
        return obj == null;
    }


    @Override
    public final void dispose() {

        switch (mode) {
            case 0:
                if (get() != null) {
                    // getAndSet(null) lets just one of several concurrent callers receive the
                    // Runnable, so it runs at most once; the earlier get() skips the write when
                    // the reference is already cleared.
                    Object obj = getAndSet(null);
                    if (obj != null) {
                        ((Runnable) obj).run();
                    }
                }
                return;
            case 1:
                if (get() != null) {
                    CancelHandle handle = (CancelHandle) getAndSet(null);
                    if (handle != null) {
                        try {
                            handle.cancel();
                        } catch (Exception e) {
                            DefinitionRegistry.throwIfFatal(e);
                            ErrorReporter.onError(e);
                        }
                    }
                }
                return;
            default:
                DisposableRefs.dispose(this);
                return;
        }
    }


    @Override
    public String toString() {

        switch (mode) {
            case 0:
                return "RunnableDisposable(disposed=" + this.isDisposed() + ", " + this.get() + ")";
            default:
                return super.toString();
        }
    }
}
