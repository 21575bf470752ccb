/*
 * Adapts function objects held as plain Objects to the RxJava Consumer and SwipeRefreshLayout
 * listener interfaces. accept casts target to the class its type number names and passes the value
 * to that object's invoke. onRefresh ignores type and asks the holder's map view model to refresh.
 * Each creator must pair a type with a matching target class, because a mismatch surfaces only as
 * a ClassCastException when the callback fires.
 */
package app.lanvonia;

import app.openobject.ui.ActionHandler;
import app.callbacks.CallbackAction;
import app.photos.DismissHandler;
import app.lanvonia.screen.LanvoNiaHolder;
import app.actions.EventHandler;
import app.adapter.panel.ResultHandler;
import app.profile.ProfileCallback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;

import presentation.cabinet.CabinetModules;

// Forwards Rx consumer callbacks to the wrapped function object selected by type.
public final class CallbackAdapter implements io.reactivex.rxjava3.functions.Consumer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Numbers 0 to 27 each name a target class in accept; any other value, including a negative
     * one, falls through to ActionHandler.
     */
    public final int type;
    /**
     * Held as Object so one adapter class can wrap every kind of handler; the cast happens on each
     * call.
     */
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Used when this adapter is registered as a refresh listener; target must then be a
     * LanvoNiaHolder whatever type is.
     */
    public void onRefresh() {
        LanvoNiaHolder holder = (LanvoNiaHolder) this.target;
        holder.getMapViewModel().refresh();
    }

    /**
     * The result of each target's invoke is dropped, since Consumer.accept returns nothing.
     */
    public void accept(Object value) {
        switch (this.type) {
            // Types 0, 4, 5, 8, 9, 10, 11, 13, 14, 16 and 17 route to MapResultHandler;
            // EcoLikeAction uses 0 for its success handler.
            case 0:
                ((MapResultHandler) this.target).invoke(value);
                return;
            // Types 1, 6, 12, 15, 18, 20, 22 and 25 route to CabinetModules, which EcoLikeAction
            // and ProfileSyncAction use as error handlers.
            case 1:
                ((CabinetModules) this.target).invoke(value);
                return;
            case 2:
                ((DismissHandler) this.target).invoke(value);
                return;
            case 3:
                ((ProfileCallback) this.target).invoke(value);
                return;
            case 4:
                ((MapResultHandler) this.target).invoke(value);
                return;
            case 5:
                ((MapResultHandler) this.target).invoke(value);
                return;
            case 6:
                ((CabinetModules) this.target).invoke(value);
                return;
            // Type 7 wraps the onSubscribe CallbackAction built by MapStatsLoader.
            case 7:
                ((CallbackAction) this.target).invoke(value);
                return;
            case 8:
                ((MapResultHandler) this.target).invoke(value);
                return;
            case 9:
                ((MapResultHandler) this.target).invoke(value);
                return;
            case 10:
                ((MapResultHandler) this.target).invoke(value);
                return;
            case 11:
                ((MapResultHandler) this.target).invoke(value);
                return;
            case 12:
                ((CabinetModules) this.target).invoke(value);
                return;
            case 13:
                ((MapResultHandler) this.target).invoke(value);
                return;
            case 14:
                ((MapResultHandler) this.target).invoke(value);
                return;
            case 15:
                ((CabinetModules) this.target).invoke(value);
                return;
            case 16:
                ((MapResultHandler) this.target).invoke(value);
                return;
            case 17:
                ((MapResultHandler) this.target).invoke(value);
                return;
            case 18:
                ((CabinetModules) this.target).invoke(value);
                return;
            // Types 19, 23, 24 and 26 route to ResultHandler, and types 21 and 27 route to
            // EventHandler.
            case 19:
                ((ResultHandler) this.target).invoke(value);
                return;
            case 20:
                ((CabinetModules) this.target).invoke(value);
                return;
            case 21:
                ((EventHandler) this.target).invoke(value);
                return;
            case 22:
                ((CabinetModules) this.target).invoke(value);
                return;
            case 23:
                ((ResultHandler) this.target).invoke(value);
                return;
            case 24:
                ((ResultHandler) this.target).invoke(value);
                return;
            case 25:
                ((CabinetModules) this.target).invoke(value);
                return;
            case 26:
                ((ResultHandler) this.target).invoke(value);
                return;
            case 27:
                ((EventHandler) this.target).invoke(value);
                return;
            default:
                ((ActionHandler) this.target).invoke(value);
        }
    }
}
