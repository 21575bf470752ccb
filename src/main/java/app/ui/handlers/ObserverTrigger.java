/*
 * Content observer that picks its action by the kind field when observed content changes. Kind 0
 * invokes the image picker trigger's callback, kind 1 rereads the system haptic-feedback setting
 * into the state's enabled flag, and any other kind clears a cached value and bumps a shared
 * counter.
 */
package app.ui.handlers;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.esafirm.imagepicker.features.ContentObserverTrigger;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.q0_2;

import Y6.HapticFeedbackState;

import java.util.Iterator;

public final class ObserverTrigger extends ContentObserver {
    public final int kind;
    public final Object target;

    public ObserverTrigger(Object target, int kind) {
        // With no handler, change notifications run onChange directly on the thread that
        // dispatches them.
        super(null);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (kind) {
            case 0:
                ((ContentObserverTrigger) target).b.invoke();
                break;
            case 1: {
                HapticFeedbackState state = (HapticFeedbackState) target;
                // Only a stored value of 1 counts as enabled; a missing setting falls back to 0,
                // which gives false.
                state.enabled = Settings.System.getInt(state.context.getContentResolver(), "haptic_feedback_enabled", 0) == 1;
                break;
            }
            default: {
                k0_2 state = (k0_2) target;
                // The cached value is cleared and the counter incremented together while holding
                // the lock on state.d.
                synchronized (state.d) {
                    state.e = null;
                    q0_2.i.incrementAndGet();
                }
                synchronized (state) {
                    Iterator iterator = state.f.iterator();
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                break;
            }
        }
    }

    /**
     * Kind is fixed at 0 here, so onChange always invokes the callback, delivered through the
     * given handler.
     */
    public ObserverTrigger(ContentObserverTrigger callback, Handler handler) {
        super(handler);
        this.kind = 0;
        this.target = callback;
    }
}
