package app.problem;

import mapobjects.MapObjectHandler;
import app.photos.DismissHandler;
import zalrovel.EvacuationHandler;
import app.vote2.ActionLambda;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One adapter implements several single-method interfaces. The value of i picks both the target
 * type that obj is cast to and the behaviour, so a mismatched pair fails with a
 * ClassCastException.
 */
public final class DispatchAdapter implements io.reactivex.rxjava3.functions.Consumer<Object>, AccessibilityViewCommand, CanvasCompat.CanvasOperation, com.google.gson.internal.ObjectConstructor<Object> {

    public final int i;
    public final Object obj;

    public DispatchAdapter(final Object obj, final int i) {
        this.i = i;
        this.obj = obj;
    }

    @Override
    public void accept(final Object t) {
        // Modes 17 to 25 and any unknown value fall through to EvacuationHandler.
        switch (this.i) {
            case 0: ((NoticeResponseHandler) this.obj).invoke(t); break;
            case 1: ((NoticeResponseHandler) this.obj).invoke(t); break;
            case 2: ((ProblemStateHandler) this.obj).invoke(t); break;
            case 3: ((ResponseHandler) this.obj).invoke(t); break;
            case 4: ((ProblemStateHandler) this.obj).invoke(t); break;
            case 5: ((ProblemStateHandler) this.obj).invoke(t); break;
            case 6: ((ProblemStateHandler) this.obj).invoke(t); break;
            case 7: ((ProblemStateHandler) this.obj).invoke(t); break;
            case 8: ((ProblemStateHandler) this.obj).invoke(t); break;
            case 9: ((ProblemStateHandler) this.obj).invoke(t); break;
            case 10: ((ProblemStateHandler) this.obj).invoke(t); break;
            case 11: ((MapObjectHandler) this.obj).invoke(t); break;
            case 12: ((ProblemStateHandler) this.obj).invoke(t); break;
            case 13: ((ProblemStateHandler) this.obj).invoke(t); break;
            case 14: ((DismissHandler) this.obj).invoke(t); break;
            case 15: ((MapObjectHandler) this.obj).invoke(t); break;
            case 16: ((ProblemStateHandler) this.obj).invoke(t); break;
            case 26:
                ((ActionLambda) this.obj).invoke(t); break;
            case 27:
                ((MapObjectHandler) this.obj).invoke(t); break;
            case 28:
                ((MapObjectHandler) this.obj).invoke(t); break;
            default: ((EvacuationHandler) this.obj).invoke(t);

        }

    }

    @Override
    public final boolean perform(final View view, final AccessibilityViewCommand.CommandArguments commandArguments) {
        return ((BottomSheetDragHandleView)this.obj).performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK, null);
    }
    @Override
    public final void run(final Canvas canvas) {
        // Mode 18 draws a MaskableFrameLayout; every other mode is treated as a NavigationView.
        switch(this.i) {
            case 18:
                ((MaskableFrameLayout)this.obj).draw(canvas); return;
            default:
                ((NavigationView)this.obj).draw(canvas);
        }

    }
    @Override
    public final Object construct() {
        switch(this.i) {
            case 20: {
                // Mode 20 calls a no-argument constructor. A failure inside the constructor is
                // rethrown with its underlying cause rather than the wrapper exception.
                final Constructor constructor = (Constructor)this.obj;
                try {
                    return constructor.newInstance((Object[])null);
                }
                catch (final InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                }
                catch (final InvocationTargetException invocationException) {
                    throw new RuntimeException("Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args", invocationException.getCause());
                }
                catch (final IllegalAccessException cause) {
                    // As Gson reports an IllegalAccessException it did not expect.
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", cause);
                }
            }
            default: {
                final Class clazz = (Class)this.obj;
                try {
                    // The default mode builds an instance of the class without a constructor; any
                    // failure becomes a RuntimeException.
                    return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(clazz);
                }
                catch (final Exception cause) {
                    throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", cause);
                }
            }
        }
    }
    /*
     * Out of the build: these kinds (22 to 24 and the default) are the critical sections of Google
     * datatransport's SQLite event store and work scheduler, written against its private members;
     * the library is not a dependency and no job runs through them (DispatchRunnable's kind 25,
     * itself library code, is the only one to name them).
     *
    @Override
    public final Object b() {
        switch (this.i) {

        case 22:
            {
                // Mode 22 reads the counts of dropped events inside a transaction, so the query
                // sees one consistent state.
                final e0.j_2 taskSink = (e0.j_2)(e0.c_2)this.obj;
                final int e = a0.a_2.e;
                final H1.C_2 keysetBuilder = new H1.C_2();
                keysetBuilder.b = null;
                keysetBuilder.c_3 = new ArrayList();
                keysetBuilder.d = null;
                keysetBuilder.a = "";
                final HashMap hashMap = new HashMap();
                final SQLiteDatabase database = taskSink.a();
                database.beginTransaction();
                a0.a_2 droppedEvents;
                try {
                    droppedEvents = (a0.a_2)e0.j_2.p(((Cursor)database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0])), new H1.t_2(taskSink, hashMap, keysetBuilder, 4));
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return droppedEvents;
            }
        case 23:
            {
                final e0.j_2 taskSink = (e0.j_2)(e0.d_2)this.obj;
                // Rows older than the current time minus the configured age are removed, for
                // example a time of 100000 and an age of 40000 give a cutoff of 60000.
                final long cutoff = taskSink.b.b() - taskSink.d.d;
                final SQLiteDatabase database = taskSink.a();
                database.beginTransaction();
                int delete;
                try {
                    final String[] selectionArgs = { String.valueOf(cutoff) };
                    final Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs);
                    try {
                        // Each dropped batch is recorded per transport as MESSAGE_TOO_OLD before
                        // the delete. Both happen in the same transaction, so either the counts
                        // and the delete both persist or neither does.
                        while (rawQuery.moveToNext()) {
                            taskSink.g(rawQuery.getInt(0), a0.c_2.MESSAGE_TOO_OLD, rawQuery.getString(1));
                        }
                    }
                    finally {
                        rawQuery.close();
                    }
                    // Reuses the same cutoff argument as the count query, so the rows counted are
                    // exactly the rows deleted.
                    delete = database.delete("events", "timestamp_ms < ?", selectionArgs);
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return delete;
            }
        case 24:
            {
                final e0.j_2 taskSink = (e0.j_2)((d0.i_2)this.obj).i;
                final SQLiteDatabase database = taskSink.a();
                database.beginTransaction();
                try {
                    // The dropped counts are cleared and the upload time is stamped together, so a
                    // failure between them cannot reset one without the other.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + taskSink.b.b()).execute();
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return null;
            }
        default: {
            final H1.C_2 keysetBuilder = (H1.C_2)this.obj;
            final SQLiteDatabase database = ((e0.j_2)(e0.d_2)keysetBuilder.b).a();
            database.beginTransaction();
            List list;
            try {
                // Selects each transport context that still has events, without duplicates; after
                // the transaction, each one is scheduled once with attempt 1.
                list = (List)e0.j_2.p(((Cursor)database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0])), new com.huawei.hms.framework.common.a_2(4));
                database.setTransactionSuccessful();
            }
            finally {
                database.endTransaction();
            }
            final Iterator<X.p_2> iterator = list.iterator();
            while (iterator.hasNext()) {
                ((C0.e_2)keysetBuilder.c_3).x(iterator.next(), 1, false);
            }
            return null;
        }
    }
}
    */

}
