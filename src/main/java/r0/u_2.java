/*
 * Handler callback that calls onConnected(null) on a p0.h_2 listener carried by message 1. It does
 * so only while flag e is set, client a's t() returns true and list b still holds that listener,
 * all checked under lock i. The constructor builds a D0.e_2 from the given looper with this object
 * as its callback. Any other message code is logged through Log.wtf and reported as unhandled.
 */
package r0;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class u_2 implements Handler.Callback
{
    public final ArrayList b;
    public volatile boolean e;
    public final d1.c_2 a;
    public final ArrayList c;
    public final ArrayList d;
    public final AtomicInteger f;
    public final D0.e_2 h;
    public boolean g;
    public final Object i;

    public u_2(final Looper looper, final d1.c_2 client) {
        this.b = new ArrayList();
        this.c = new ArrayList();
        this.d = new ArrayList();
        this.e = false;
        this.f = new AtomicInteger(0);
        this.g = false;
        this.i = new Object();
        this.a = client;
        this.h = new D0.e_2(looper, this);
    }

    @Override
    public final boolean handleMessage(final Message message) {
        if (message.what == 1) {
            final p0.h_2 listener = (p0.h_2) message.obj;
            // Holding i makes the three checks and the callback one step with respect to other
            // code that locks i.
            synchronized (this.i) {
                if (this.e && this.a.t() && this.b.contains(listener)) {
                    listener.onConnected(null);
                }
                return true;
            }
        }
        final int what = message.what;
        StringBuilder builder = new StringBuilder(45);
        builder.append("Don't know how to handle message: ");
        builder.append(what);
        final Exception ex = new Exception();
        Log.wtf("GmsClientEvents", builder.toString(), ex);
        // Returning false marks the message as unhandled, per the Handler.Callback contract.
        return false;
    }
}
